/*
 * Wraps a count outcome as a tagged result: the value passes through unchanged on success, and any
 * error becomes an Unknown failure with no payload.
 */
package com.zalmeza.android.fpjs_pro_internal

object CountResultMapper {
    private val tag = NamedConstants.BatteryChargeCounter.value

    @JvmStatic
    fun toCountResult(outcome: Outcome<Int, Throwable>): Result<Int> {
        return when (outcome) {
            is SuccessResult -> Result.Success(tag, outcome.value)
            is Err -> {
                Result.Err(tag, null, StatusCode.Problem.Unspecified)
            }
        }
    }
}
