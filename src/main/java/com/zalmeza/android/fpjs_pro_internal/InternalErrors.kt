/*
 * Wraps any throwable into a public UnknownError. Its description holds a fixed support message,
 * the throwable's toString and its formatted stack trace, each on its own line.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.Error
import com.zalmeza.android.fpjs_pro.UnknownError

internal object InternalErrors {

    @JvmStatic
    fun unexpectedError(throwable: Throwable): Error {
        return UnknownError(
            description = buildString {
                appendLine("Internal unexpected error occurred. Please contact support.")
                appendLine(throwable.toString())
                appendLine(ThrowableFormatter.stackTraceOf(throwable))
            }
        )
    }

}
