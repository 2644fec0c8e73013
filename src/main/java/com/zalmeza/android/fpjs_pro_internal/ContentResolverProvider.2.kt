/*
 * Supplies the context's ContentResolver through a function object, reading it from the context
 * again on every call instead of caching it.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context

internal class ContentResolverProvider(private val context: Context) : () -> ContentResolver {
    override fun invoke() = contentResolver

    val contentResolver: ContentResolver
        /**
         * @see android.content.Context.getContentResolver
         */
        get() = context.contentResolver
}
