/*
 * Turns a string outcome into a signal result, keeping a success value and choosing the failure
 * reason from the error.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Maps a string outcome to a signal result under its tag; an [UnknownAgentException],
 * thrown directly or as the cause, gives its own failure reason.
 */
object StringResultMapper {
    private val tag = StringTable.ErrorStrings.tag()

    @JvmStatic
    fun map(p: Outcome<String, Throwable>): SignalResult<String> {
        return when (p) {
            is Success -> SignalResult.Success(tag, p.value)
            is Failure -> {
                val error = p.value
                SignalResult.Failure(
                    tag,
                    null,
                    if (error !is UnknownAgentException && error.cause !is UnknownAgentException) {
                        SignalError.Reason.Failed
                    } else {
                        SignalError.Reason.UnknownAgent
                    }
                )
            }
        }
    }
}
