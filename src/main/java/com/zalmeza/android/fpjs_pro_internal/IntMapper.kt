/*
 * Maps an int result to an ApiResult under one fixed label; the error is discarded and every
 * failure reports Generic.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntMapper {
    private val label = NamedConstants.BatteryStatus.value

    fun toIntResult(p: Outcome<Int, Throwable>): Result<Int> = when (p) {
        is Success -> Result.Success(label, p.value)
        is Failure -> Result.Err(label, null, info = StatusCode.Problem.Unspecified)
    }
}
