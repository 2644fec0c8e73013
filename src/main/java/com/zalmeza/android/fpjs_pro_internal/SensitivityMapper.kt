/*
 * Maps a sensitivity check result to an ApiResult under one fixed label, turning each check error
 * into a failure reason.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object SensitivityMapper {

    private val label = ObfuscatedConstants.SensitivityLabel.value

    fun ResultWrapper<Boolean, SensitivityCheck.CheckError>.mapSensitivity(): ApiResult<Boolean> = when (this) {
        is Success -> ApiResult.Success(label, value)
        is Failure -> ApiResult.Failed(
            label,
            null,
            reason = when (error) {
                SensitivityCheck.CheckError.Granted -> ErrorMapping.Reason.Cancelled
                SensitivityCheck.CheckError.Denied -> ErrorMapping.Reason.Generic
            }
        )
    }
}
