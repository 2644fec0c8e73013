/*
 * Maps an Int outcome to a tagged Result, keeping the value on success and reporting any failure
 * as a generic internal error.
 */
package com.zalmeza.android.fpjs_pro_internal

object ScreenHeightMapper {

    private val tag = NamedConstants.ScreenHeight.value

    @JvmStatic
    fun map(outcome: Outcome<Int, Throwable>): Result<Int> = when (outcome) {
        is SuccessResult -> Result.Success(tag, outcome.value)
        is Err -> Result.Err(
            tag,
            null,
            info = StatusCode.Problem.Unspecified
        )
    }

}
