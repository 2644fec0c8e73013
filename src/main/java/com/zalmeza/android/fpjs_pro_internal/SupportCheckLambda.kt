/*
 * Decides whether a capability is supported. It gets a NativeDeviceInfo through
 * DeviceComponents.dispatch and turns the first of its support codes into a Boolean through a
 * second dispatch call. It throws CheckException when ReadGate finds no native library, and
 * returns null when no codes come back. The companion holds a call counter and a cached uid that
 * every caller of currentUid shares.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal class SupportCheckLambda(private val component: DeviceComponents) : Function0<Boolean?> {

    override fun invoke(): Boolean? {
        // Resolves the native device info bound to the component
        val infoArgs = arrayOf<Any?>(component)
        val infoTrailingSeed = SeedSource.next()
        val infoMiddleSeed = SeedSource.next()
        val nativeDeviceInfo = DeviceComponents.dispatch(
            SeedSource.next(), 2096192780, SeedSource.next(), -2096192779,
            infoMiddleSeed, infoArgs, infoTrailingSeed
        ) as NativeDeviceInfo
        val context = DeviceComponents.contextOf(component)

        if (ReadGate.isOpen()) {
            val supportCodes = nativeDeviceInfo.setPivotYN16904(context)
            var isSupported: Boolean? = null
            // A null array leaves the result null, so callers get an unknown answer rather than
            // false.
            if (supportCodes != null) {
                // Converts the first native code into a Boolean
                val flagArgs = arrayOf<Any?>(supportCodes[0])
                val flagTrailingSeed = SeedSource.next()
                val flagMiddleSeed = SeedSource.next()
                isSupported = DeviceComponents.dispatch(
                    SeedSource.next(), -1351969103, SeedSource.next(), 1351969103,
                    flagMiddleSeed, flagArgs, flagTrailingSeed
                ) as Boolean?
            }

            return isSupported
        } else {
            throw CheckException()
        }
    }

    companion object {
        @JvmField
        var uidReadCount = 0

        @JvmField
        var cachedUid = 0

        /** Returns the process uid, reading it again only once every 8854099 calls. */
        @JvmStatic
        fun currentUid(): Int {
            val count = uidReadCount
            // Only counts that are multiples of 8854099 refresh the cache: count 0 reads the uid,
            // the next 8854098 calls return the cached value, and count 8854099 reads it again.
            val remainder = count % 8854099
            uidReadCount = count + 1
            if (remainder != 0) {
                return cachedUid
            }
            cachedUid = Process.myUid()
            return cachedUid
        }
    }
}
