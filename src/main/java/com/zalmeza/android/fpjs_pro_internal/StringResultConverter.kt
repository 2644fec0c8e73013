/*
 * Wraps optional text in an Outcome under the Tags tag.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringResultConverter {
    private val label = SignalNames.Tags.tag()

    @JvmStatic
    fun toOutcome(text: String?): Outcome<String?> = when {
        // Null and empty text both fail with Fit.
        text.isNullOrEmpty() -> Outcome.Failure(label, null, Sizing.Mode.Fit)
        else -> Outcome.Success(label, text)
    }
}
