/*
 * Converts an Int outcome into a Result under one fixed tag and treats every failure the same
 * way.
 */
package com.zalmeza.android.fpjs_pro_internal

object ScreenWidthMapper {

    private val tag = StringKeys.ScreenWidth.value

    /**
     * A success passes its value through, and a failure gets a null value and Unspecified.
     */
    @JvmStatic
    fun map(outcome: Outcome<Int, Throwable>): Result<Int> = when (outcome) {
        is SuccessResult ->
            Result.Success(
                name = tag,
                value = outcome.value,
            )

        is Err -> {
            Result.Err(
                name = tag,
                value = null,
                info = StatusCode.Problem.Unspecified,
            )
        }
    }
}
