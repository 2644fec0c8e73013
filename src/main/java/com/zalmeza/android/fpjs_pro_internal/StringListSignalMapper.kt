/*
 * Maps the outcome of a string-list check to a Result under one fixed key. A success keeps the
 * list, and a failure is classified by its exception.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringListSignalMapper {
    private val signalKey = NamedConstants.InputDevices.value

    @JvmStatic
    fun toSignal(outcome: Outcome<List<String>, Throwable>): Result<List<String>> {
        return when (outcome) {
            is SuccessResult -> Result.Success(
                signalKey,
                outcome.value
            )
            is Err -> Result.Err(
                signalKey,
                null,
                if (outcome.error is CheckException || outcome.error.cause is CheckException) {
                    // A CheckException counts as not supported when thrown directly or wrapped one
                    // level as the cause; deeper nesting and any other error fall to Unexpected.
                    StatusCode.Problem.Specific
                } else {
                    StatusCode.Problem.Unspecified
                }
            )
        }
    }
}
