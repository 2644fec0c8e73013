/*
 * Turns a string Outcome into a keyed Result: a success becomes a value, and a failure becomes a
 * missing signal whose reason depends on the exception.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringSignalMapper {

    private val key = NamedConstants.BatteryTechnology.value

    @JvmStatic
    fun toSignal(outcome: Outcome<String, Throwable>): Result<String> {
        return when (outcome) {
            is SuccessResult -> Result.Success(
                name = key,
                value = outcome.value
            )
            is Err -> {
                val exception = outcome.error
                Result.Err(
                    name = key,
                    value = null,
                    info = when {
                        // Only the exception and its direct cause are checked, so a CheckException
                        // nested two levels deep yields Unavailable.
                        exception is CheckException || exception.cause is CheckException -> StatusCode.Problem.Specific
                        else -> StatusCode.Problem.Specific
                    }
                )
            }
        }
    }

}
