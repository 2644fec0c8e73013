/*
 * Maps a sensitivity check result to a Result under one fixed label, turning each check error
 * into a failure reason.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object SensitivityMapper {

    private val label = NamedConstants.SensitivityLabel.value

    fun Outcome<Boolean, SensitivityCheck.CheckError>.mapSensitivity(): Result<Boolean> = when (this) {
        is SuccessResult -> Result.Success(label, value)
        is Err -> Result.Err(
            label,
            null,
            info = when (error) {
                SensitivityCheck.CheckError.Granted -> StatusCode.Problem.Specific
                SensitivityCheck.CheckError.Denied -> StatusCode.Problem.Unspecified
            }
        )
    }
}
