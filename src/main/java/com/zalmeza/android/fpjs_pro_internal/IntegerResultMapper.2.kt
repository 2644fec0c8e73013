/*
 * Converts an integer Outcome into a LookupResult, passing the value through on success and
 * classifying a failure by the exception type found on the error or its direct cause.
 */
package com.zalmeza.android.fpjs_pro_internal

object IntegerResultMapper {

    private val tag = ObfuscatedConstants.ResultStrings.getString()

    @JvmStatic
    fun toIntegerResponse(
        webViewResult: Outcome<Int, Throwable>
    ): Result<Int> {
        return when (webViewResult) {
            is SuccessResult -> Result.Success(
                tag,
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
                        Info.Kind.Cancelled to null
                    } else if (uidExceptionCause != null) {
                        Info.Kind.CodedError to null
                    } else if (codedExceptionCause != null) {
                        Info.Kind.FlaggedError to null
                    } else {
                        Info.Kind.Unknown to null
                    }

                return Result.Err(
                    tag,
                    errorTypeWithExceptionCause.second,
                    errorTypeWithExceptionCause.first
                )
            }
        }
    }
}
