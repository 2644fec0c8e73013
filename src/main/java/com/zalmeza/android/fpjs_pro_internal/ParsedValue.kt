/*
 * Classifies a raw string through the Factory companion. An input matching the UnknownKey tag
 * becomes the Unrecognized singleton, and everything else is wrapped in Recognized.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.Locale

@Suppress("unused")
internal sealed class ParsedValue {
    companion object Factory {
        fun fromString(rawValue: String?): ParsedValue = when {
            // The input is lowercased with Locale.ROOT before comparison, so the result does not
            // depend on the device's default locale.
            rawValue?.lowercase(Locale.ROOT) == NamedConstants.UnknownKey.value -> Unrecognized
            else -> Recognized(rawValue)
        }
    }
    class Recognized(private val value: String?): ParsedValue()
    object Unrecognized: ParsedValue()
}
