/*
 * Maps an Int outcome to a tagged result. A SuccessResult becomes a success that carries the integer, and an
 * Err becomes a failure with the Internal.Generic code.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntegerResultMapper {

    private val tag = NamedConstants.ProcessorCount.value

    /**
     * Both branches use the same IntegerResult tag, so the result names its signal whether it
     * succeeds or fails.
     */
    fun map(parentResult: Outcome<Int, Throwable>): Result<Int> {
        return when (parentResult) {
            is SuccessResult -> {
                Result.Success(
                    name = tag,
                    value = parentResult.value
                )
            }
            is Err -> {
                // The error is read but not reported; every failure gets the same generic code.
                val error = parentResult.value
                Result.Err(
                    name = tag,
                    null,
                    info = StatusCode.Problem.Unspecified
                )
            }
        }
    }

    private val responseTag = NamedConstants.NativeStatus.value

    @JvmStatic
    fun toIntegerResult(
        webViewResult: Outcome<Int, Throwable>
    ): Result<Int> {
        return when (webViewResult) {
            is SuccessResult -> Result.Success(
                responseTag,
                webViewResult.value
            )

            is Err -> {
                val err = webViewResult.error
                // Each lookup checks the error and then only its immediate cause, so an exception
                // nested two levels down is not seen.
                val uidExceptionCause = if (err is UidException) err else  if (err.cause is UidException) err.cause as UidException? else null
                val codedExceptionCause = if (err is CodedException) err else if (err.cause is CodedException) err.cause as CodedException? else null
                // Order sets priority: CheckException beats UidException, which beats
                // CodedException, so a UidException wrapping a CheckException still gives
                // CheckFailed; the pair's second element is always null.
                val errorTypeWithExceptionCause =
                    if (err is CheckException || err.cause is CheckException) {
                        StatusCode.Problem.Specific to null
                    } else if (uidExceptionCause != null) {
                        StatusCode.Problem.CodedError to null
                    } else if (codedExceptionCause != null) {
                        StatusCode.Problem.FlaggedError to null
                    } else {
                        StatusCode.Problem.Unspecified to null
                    }

                return Result.Err(
                    responseTag,
                    errorTypeWithExceptionCause.second,
                    errorTypeWithExceptionCause.first
                )
            }
        }
    }
}
