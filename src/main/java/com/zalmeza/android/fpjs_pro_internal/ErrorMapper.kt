/*
 * Maps what went wrong to the public Error: a throwable from the request, or an error code and
 * message that the server answered.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.ApiError
import com.zalmeza.android.fpjs_pro.Error
import com.zalmeza.android.fpjs_pro.TimeoutError
import java.util.concurrent.TimeoutException

internal object ErrorMapper : ErrorFactory {
    @JvmStatic
    fun fromThrowable(throwable: Throwable): Error = when (throwable) {
        is TimeoutException -> TimeoutError(throwable.message)
        else -> InternalErrors.unexpectedError(throwable)
    }

    override fun createError(key: String, details: String?, extra: String?): Error =
        ApiError(key, if (extra == null) details else "$details (request $extra)")
}
