/*
 * Maps the outcome of a string-list check to a Signal under one fixed key. A success keeps the
 * list, and a failure is classified by its exception.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringListSignalMapper {
    private val signalKey = ObfuscatedConstants.SignalKeys.key()

    @JvmStatic
    fun toSignal(outcome: Outcome<List<String>, Throwable>): Signal<List<String>> {
        return when (outcome) {
            is Success -> Signal.Success(
                signalKey,
                outcome.value
            )
            is Failure -> Signal.Failed(
                signalKey,
                null,
                if (outcome.error is CheckException || outcome.error.cause is CheckException) {
                    // A CheckException counts as not supported when thrown directly or wrapped one
                    // level as the cause; deeper nesting and any other error fall to Unexpected.
                    SignalError.Reason.NotSupported
                } else {
                    SignalError.Reason.Unexpected
                }
            )
        }
    }
}
