/*
 * Maps a string Outcome to a LookupResult: success keeps the string, and every failure, whatever
 * its exception, becomes an Unknown error with a null second argument.
 */
package com.zalmeza.android.fpjs_pro_internal

object StringResultMapper {

    private val tag = ObfuscatedConstants.ErrorStrings.getString()

    @JvmStatic
    fun toStringResponse(
        webViewResult: Outcome<String, Throwable>
    ): LookupResult<String> =
        when (webViewResult) {
            is SuccessResult -> LookupResult.Success(
                tag,
                webViewResult.value
            )

            is Err -> {
                LookupResult.Error(
                    tag,
                    null,
                    ErrorType.Kind.Unknown
                )
            }
        }
}
