/*
 * Formats a throwable's stack trace, its causes included, as text.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ThrowableFormatter {
    @JvmStatic
    fun stackTraceOf(throwable: Throwable): String = throwable.stackTraceToString()
}
