/*
 * Gives the default locale's BCP 47 language tag, such as "en-US", ignoring the context argument;
 * the companion keeps one shared instance.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.Locale

/**
 * Returns the language tag of the default [Locale].
 */
internal class LanguageTagProvider : (SafeWithTimeoutProContext) -> String {
    override fun invoke(context: SafeWithTimeoutProContext): String = Locale.getDefault().toLanguageTag()

    companion object {
        val instance = LanguageTagProvider()
    }
}
