/*
 * Converts an Outcome holding a map of string keys to Long arrays into a Result, passing the
 * map through on success and reducing any failure to an error kind with no message.
 */
package com.zalmeza.android.fpjs_pro_internal

object MapResultMapper {

    private val tag = NamedConstants.FileTimestamps.value

    @JvmStatic
    fun toMapResult(
        webViewResult: Outcome<Map<String, Array<Long?>?>, Throwable>
    ): Result<Map<String, Array<Long?>?>> {
        return when (webViewResult) {
            is SuccessResult -> Result.Success(
                tag,
                webViewResult.value
            )

            is Err -> {
                val err = webViewResult.error
                // A CheckException counts as CheckFailed only as the error itself or its direct
                // cause; one nested deeper falls to Unknown.
                val type = if (err is CheckException || err.cause is CheckException) {
                    StatusCode.Problem.Specific
                } else {
                    StatusCode.Problem.Unspecified
                }

                return Result.Err(
                    tag,
                    null,
                    type
                )
            }
        }
    }
}
