/*
 * Builds a new Geocoder bound to Locale.US on every call, so callers never share an instance. The
 * companion caches Runtime.totalMemory() as an Int and refreshes it when the counter hits a
 * multiple of the modulus.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.Geocoder
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.Locale

internal class GeocoderProvider(private val context: Context) : (SafeWithTimeoutProContext) -> Geocoder {
    override operator fun invoke(ctx: SafeWithTimeoutProContext) = Geocoder(context, Locale.US)


	companion object {
		@JvmField
		var counter: Int = 0
		@JvmField
		var cachedMemory: Int = 0

		// Reads the total memory only once every 5365917 calls, otherwise returns the cached value.
		@JvmStatic
		fun getCachedMemory(): Int {
			// Counter 0 triggers a read, and the cached value serves the next 5365916 calls.
			// totalMemory() returns a Long, and toInt() keeps only its low 32 bits.
			val mod = counter % 5365917
			counter++
			return if (mod != 0) cachedMemory else Runtime.getRuntime().totalMemory().toInt().also {
				cachedMemory = it
			}
		}
	}
}
