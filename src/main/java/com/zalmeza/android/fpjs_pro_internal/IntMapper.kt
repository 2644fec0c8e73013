/*
 * Maps an int result to an ApiResult under one fixed label; the error is discarded and every
 * failure reports Generic.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntMapper {
    private val label = ObfuscatedConstants.IntLabel.value

    fun toIntResult(p: ResultWrapper<Int, Throwable>): ApiResult<Int> = when (p) {
        is Success -> ApiResult.Success(label, p.value)
        is Failure -> ApiResult.Failed(label, null, reason = ErrorMapping.Reason.Generic)
    }
}
