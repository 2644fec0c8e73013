/*
 * Converts a String success-or-failure result into Result: success passes its string
 * through under name, and any failure drops its Throwable and gives null data with
 * StatusCode.Problem.Unspecified.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringOutcomeMapper {
    private val name = NamedConstants.getContextMenuInfo.value

    @JvmStatic
    fun map(result: Outcome<String, Throwable>): Result<String> = when (result) {
        is SuccessResult -> Result.Success(
            name,
            result.value
        )

        is Err -> Result.Err(
            name,
            null,
            StatusCode.Problem.Unspecified
        )
    }
}
