/*
 * Maps a string Outcome to a Result under its own tag: success keeps the string, any failure
 * becomes Unknown with a null second argument.
 */
package com.zalmeza.android.fpjs_pro_internal

object PlatformStringResultMapper {

    private val tag = NamedConstants.BootId.value

    @JvmStatic
    fun toStringResult(
        webViewResult: Outcome<String, Throwable>
    ): Result<String> {
        // Both branches return, so the when must cover every Outcome subtype.
        when (webViewResult) {
            is SuccessResult -> {
                return Result.Success(
                    tag,
                    webViewResult.value
                )
            }
            is Err -> {
                return Result.Err(
                    tag,
                    null,
                    StatusCode.Problem.Unspecified
                )
            }
        }
    }
}
