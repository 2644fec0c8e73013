/*
 * Converts a ringer-mode Int outcome into a Result under one fixed tag and picks the failure
 * mode from the ringer state.
 */
package com.zalmeza.android.fpjs_pro_internal

object IntResultFactory {

    private val tag = StringKeys.RingerMode.value

    @JvmStatic
    fun create(result: Outcome<Int, RingerModeReader.RingerState>): Result<Int> = when (result) {
        is SuccessResult -> Result.Success(
            name = tag,
            value = result.value,
        )

        is Err -> {
            Result.Err(
                name = tag,
                value = null,
                info = when (result.value) {
                    is RingerModeReader.RingerState.Unavailable -> StatusCode.Problem.Specific
                    else -> StatusCode.Problem.Unspecified
                }
            )
        }
    }
}
