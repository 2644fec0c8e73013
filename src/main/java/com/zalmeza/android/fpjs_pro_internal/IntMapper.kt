/*
 * Maps an int result to a Result under one fixed label; the error is discarded and every
 * failure reports Generic.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntMapper {
    private val label = NamedConstants.BatteryStatus.value

    fun toIntResult(outcome: Outcome<Int, Throwable>): Result<Int> = when (outcome) {
        is SuccessResult -> Result.Success(label, outcome.value)
        is Err -> Result.Err(label, null, info = StatusCode.Problem.Unspecified)
    }
}
