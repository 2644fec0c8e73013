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
    private val tag = NamedConstants.NativeInfo.value

    @JvmStatic
    fun map(outcome: Outcome<String, Throwable>): Result<String> {
        return when (outcome) {
            is SuccessResult -> Result.Success(tag, outcome.value)
            is Err -> {
                val error = outcome.value
                Result.Err(
                    tag,
                    null,
                    if (error !is UnknownAgentException && error.cause !is UnknownAgentException) {
                        StatusCode.Problem.Specific
                    } else {
                        StatusCode.Problem.Specific
                    }
                )
            }
        }
    }

    @JvmStatic
    fun toStringResult(
        webViewResult: Outcome<String, Throwable>
    ): Result<String> =
        when (webViewResult) {
            is SuccessResult -> Result.Success(
                tag,
                webViewResult.value
            )

            is Err -> {
                Result.Err(
                    tag,
                    null,
                    StatusCode.Problem.Unspecified
                )
            }
        }
}
