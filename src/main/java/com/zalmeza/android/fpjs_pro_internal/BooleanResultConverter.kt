/*
 * Turns a boolean result state into a tagged Result: successes keep their value, and errors
 * become failures that carry no value.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object BooleanResultConverter {
    private val tag = NamedConstants.InCall.value

    // Maps each error kind to the failure mode it is reported with.
    @JvmStatic
    fun toResult(outcome: Outcome<Boolean, PhoneCallMonitor.Error>): Result<Boolean> = when (outcome) {
        is SuccessResult -> Result.Success(tag, outcome.value)
        is Err -> Result.Err(tag, null, when (outcome.value) {
            // The when must be exhaustive, so these two kinds cover every error.
            PhoneCallMonitor.Error.Permission -> StatusCode.Problem.Specific
            PhoneCallMonitor.Error.TelephonyManagerIsNull -> StatusCode.Problem.Specific
        })
    }
}
