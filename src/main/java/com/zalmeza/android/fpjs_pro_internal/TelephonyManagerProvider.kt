/*
 * Resolves the TelephonyManager system service on each call, and invoke delegates to
 * getTelephonyManager, so both entry points give the same nullable result. The companion keeps one
 * counter and one cached random value, shared by every instance.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.telephony.TelephonyManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.Random

internal class TelephonyManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> TelephonyManager? {
    override operator fun invoke(ctx: SafeWithTimeoutProContext): TelephonyManager? = getTelephonyManager(ctx)

    fun getTelephonyManager(ctx: SafeWithTimeoutProContext): TelephonyManager? {
        return context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }


	companion object {
		@JvmField
		var counter: Int = 0
		@JvmField
		var cachedRandomValue: Int = 0

		// Draws a new random value only once every 7098277 calls, otherwise returns the cached one.
		@JvmStatic
		fun cachedRandom(): Int {
			// The remainder is taken before the increment. Call 0 draws a fresh value, calls 1 to
			// 7098276 reuse it, and counter 7098277 triggers the next draw.
			val mod = counter % 7098277
			counter++
			return if (mod != 0) cachedRandomValue else Random().nextInt(1305808652).also {
				// The new draw is stored before being returned, so the rest of the cycle sees it.
				cachedRandomValue = it
			}
		}
	}
}
