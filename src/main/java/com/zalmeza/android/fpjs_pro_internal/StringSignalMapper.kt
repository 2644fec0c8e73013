/*
 * Turns a string Outcome into a keyed Signal: a success becomes a value, and a failure becomes a
 * missing signal whose reason depends on the exception.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringSignalMapper {

    private val key = StringPool.StringSignalKey.value()

    @JvmStatic
    fun toSignal(outcome: Outcome<String, Throwable>): Signal<String> {
        return when (outcome) {
            is OutcomeOk -> Signal.Value(
                key = key,
                value = outcome.value
            )
            is OutcomeErr -> {
                val exception = outcome.error
                Signal.Missing(
                    key = key,
                    defaultValue = null,
                    reason = when {
                        // Only the exception and its direct cause are checked, so a CheckException
                        // nested two levels deep yields Unavailable.
                        exception is CheckException || exception.cause is CheckException -> SignalError.Reason.NotSupported
                        else -> SignalError.Reason.Unavailable
                    }
                )
            }
        }
    }

}
