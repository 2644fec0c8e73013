/*
 * Maps a nullable boolean check result to an ApiResult under one fixed label.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object BooleanMapper {
    private val label = ObfuscatedConstants.BooleanLabel.value

    /**
     * A success that carries null counts as a Generic failure, not a success.
     */
    fun ResultWrapper<Boolean?, Throwable>.mapBoolean(): ApiResult<Boolean> = when (this) {
        is Success -> value?.let { ApiResult.Success(label, it) }
            ?: ApiResult.Failed(label, null, reason = ErrorMapping.Reason.Generic)
        is Failure -> ApiResult.Failed(
            label,
            null,
            reason = if (error is CheckException || error.cause is CheckException) {
                ErrorMapping.Reason.Cancelled
            } else {
                ErrorMapping.Reason.Generic
            }
        )
    }
}
