/*
 * Maps an integer Result to an Outcome that carries one label, fetched once when the object is
 * initialised; any Err becomes a Failure with Problem.Unspecified, and its throwable is not passed
 * on.
 */
package com.zalmeza.android.fpjs_pro_internal

object OutcomeConverter {
    private val label = LabelProvider.Default.provide()

    @JvmStatic
    fun toOutcome(result: Result<Int, out Throwable>): Outcome<Int> = when (result) {
        is SuccessResult -> Outcome.Success(label, result.value)
        is Err -> Outcome.Failure(label, null, StatusCode.Problem.Unspecified)
    }
}
