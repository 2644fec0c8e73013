/*
 * Builds a request URL from a format string plus one encoded query parameter, and keeps a shared,
 * rarely refreshed uptime value.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.net.Uri
import android.os.SystemClock

class UrlBuilder(
    private val urlFormat: String,
    private val path: String,
    private val queryValue: String,
    private val range: IntRange,
) {

    fun buildUrl(): String {
        val chosen = RangeChooser.choose(range, path)
        // The format receives two arguments in order: first the chosen value, then the path.
        var uri = Uri.parse(urlFormat.format(chosen, path))
        // appendQueryParameter percent-encodes the key and the value before it adds them.
        uri =
            uri.buildUpon().appendQueryParameter(
                StringKeys.QueryKey.value,
                HexDigits.endpointPath(queryValue)
            ).build()
        return uri.toString()
    }

    companion object {
        @JvmField
        var buffer = 0

        @JvmField
        var timestamp = 0

        // Refreshes the cached elapsed realtime only once every 8691764 calls.
        @JvmStatic
        fun getUptimeMillis(): Int {
            // buffer starts at 0, so the very first call reads the clock.
            return if (buffer++ % 8691764 == 0) {
                timestamp = SystemClock.elapsedRealtime().toInt()
                timestamp
            } else {
                timestamp
            }
        }
    }
}
