/*
 * Wraps optional text in a Result under the AppDataDir name.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringResultConverter {
    private val label = NamedConstants.AppDataDir.value

    @JvmStatic
    fun toResult(text: String?): Result<String?> = when {
        // Null and empty text both fail with Fit.
        text.isNullOrEmpty() -> Result.Err(label, null, StatusCode.Problem.Specific)
        else -> Result.Success(label, text)
    }
}
