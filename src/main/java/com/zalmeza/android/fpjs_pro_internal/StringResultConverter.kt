/*
 * Wraps optional text in an Outcome under the Tags tag.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringResultConverter {
    private val label = ObfuscatedConstants.NameTags.tag()

    @JvmStatic
    fun toOutcome(text: String?): Result<String?> = when {
        // Null and empty text both fail with Fit.
        text.isNullOrEmpty() -> Result.Err(label, null, StatusCode.Problem.Specific)
        else -> Result.Success(label, text)
    }
}
