/*
 * Turns a kotlin.Result into an Outcome or a nullable value, flattens a nested Outcome, and names the failure kinds of a
 * certificate chain that was not sent or could not be read.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ResultUtils {
    val noneState: StatusCode.Problem = StatusCode.Problem.Specific
    val failedState: StatusCode.Problem = StatusCode.Problem.Specific

    @JvmStatic
    fun <T> toOutcome(result: kotlin.Result<T>): Outcome<T, Throwable> =
        result.fold({ SuccessResult(it) }, { Err(it) })

    @JvmStatic
    fun <T> valueOrNull(result: kotlin.Result<T>): T? = result.getOrNull()

    @JvmStatic
    fun <V, E> flatten(outcome: Outcome<Outcome<V, E>, E>): Outcome<V, E> = when (outcome) {
        is SuccessResult -> outcome.value
        is Err -> outcome
    }
}
