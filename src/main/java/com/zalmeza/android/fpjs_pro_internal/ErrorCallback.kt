/*
 * A no-op error handler with one shared instance, for callers that need an Error callback but no
 * reaction.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.Error
import kotlin.Unit

internal class ErrorCallback : Function1<Error, Unit> {

    override fun invoke(error: Error) {
        // Errors are ignored.
    }

    companion object {
        @JvmField
        val INSTANCE: ErrorCallback = ErrorCallback()
    }
}
