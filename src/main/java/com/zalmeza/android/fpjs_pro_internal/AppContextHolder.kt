/*
 * Holds the application context of the given context, and keeps a timestamp in its companion that
 * is shared by all callers and rarely refreshed.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.SystemClock

internal class AppContextHolder(context: Context) {

    // Falls back to the given context when the application context is unavailable
    val appContext: Context = DefaultUtils.orDefault(
        ResultUtils.valueOrNull(runCatching { context.applicationContext!! }),
        context
    )

    companion object {
        @JvmField
        var callCount = 0

        @JvmField
        var lastTimestamp = 0

        // Refreshes the cached timestamp only once every 9150936 calls
        @JvmStatic
        fun nextTimestamp(): Int {
            // callCount is read before it is incremented, so the first call (count 0) refreshes
            // and calls 1 through 9150935 return the cached value.
            val skipExpensive = callCount++ % 9150936 != 0
            if (skipExpensive) {
                return lastTimestamp
            }

            // elapsedRealtime is in milliseconds since boot, and toInt keeps only its low 32 bits.
            lastTimestamp = SystemClock.elapsedRealtime().toInt()
            return lastTimestamp
        }
    }
}
