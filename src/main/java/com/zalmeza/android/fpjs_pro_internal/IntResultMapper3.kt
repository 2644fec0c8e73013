/*
 * Converts an Int outcome into a FetchResult under one fixed tag and treats every failure the same
 * way.
 */
package com.zalmeza.android.fpjs_pro_internal

object IntResultMapper3 {

    private val tag = StringKeys.ScreenWidth.value

    /**
     * A success passes its value through, and a failure gets a null timestamp and Default mode.
     */
    @JvmStatic
    fun map(outcome: Outcome<Int, Throwable>): Result<Int> = when (outcome) {
        is SuccessResult ->
            Result.Success(
                name = tag,
                value = outcome.value.toInt(),
            )

        is Err -> {
            val throwable = outcome.value

            Result.Err(
                name = tag,
                value = null,
                info = StatusCode.Problem.Unspecified,
            )
        }
    }
}
