/*
 * Gives the content resolver to the automatic time zone reader.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context

internal class TimeZoneSource(private val context: Context) {
    companion object {
        @JvmStatic
        fun getResolver(source: TimeZoneSource): ContentResolver? = ContentResolverProvider(source.context)()
    }
}
