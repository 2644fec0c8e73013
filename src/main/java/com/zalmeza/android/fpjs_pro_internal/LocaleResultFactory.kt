/*
 * Wraps an optional string in a Result under one fixed tag, failing when the text is missing.
 */
package com.zalmeza.android.fpjs_pro_internal

object LocaleResultFactory {

    private val tag = StringKeys.Locale.value

    @JvmStatic
    fun create(nullableString: String?): Result<String> {
        // Whitespace such as " " is not empty, so it still yields a Success.
        return if (nullableString.isNullOrEmpty()) {
            Result.Err(
                name = tag,
                value = null,
                info = StatusCode.Problem.Unspecified,
            )
        } else {
            Result.Success(name = tag, value = nullableString)
        }
    }
}
