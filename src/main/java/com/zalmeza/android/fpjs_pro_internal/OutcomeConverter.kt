/*
 * Maps an integer Outcome to a Result that carries one label, fetched once when the object is
 * initialised; any Err becomes a Failure with Problem.Unspecified, and its throwable is not passed
 * on.
 */
package com.zalmeza.android.fpjs_pro_internal

object OutcomeConverter {
    private val label = LabelProvider.Default.provide()

    @JvmStatic
    fun toResult(result: Outcome<Int, Throwable>): Result<Int> = when (result) {
        is SuccessResult -> Result.Success(label, result.value)
        is Err -> Result.Err(label, null, StatusCode.Problem.Unspecified)
    }
}
