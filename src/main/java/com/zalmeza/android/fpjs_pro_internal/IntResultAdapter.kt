/*
 * Converts an Int outcome into a tagged Result: a success keeps its value, and any error becomes
 * a generic internal error.
 */
package com.zalmeza.android.fpjs_pro_internal

object IntResultAdapter {

    private val tag = NamedConstants.NativeProbe.value

    @JvmStatic
    fun map(outcome: Outcome<Int, Throwable>): Result<Int> = when (outcome) {
        is SuccessResult -> Result.Success(tag, outcome.value)
        is Err -> {
            Result.Err(
                tag,
                null,
                info = StatusCode.Problem.Unspecified
            )
        }

    }
}
