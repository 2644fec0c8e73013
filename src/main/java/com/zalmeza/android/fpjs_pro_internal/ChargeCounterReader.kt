/*
 * Reads the battery charge counter from the owner's battery manager and throws when no value is
 * available; the companion's call counter decides when a shared cached process CPU time is
 * refreshed.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager
import android.os.Process

internal class ChargeCounterReader(private val owner: BatteryDataSource) : () -> Int {
    override fun invoke(): Int {
        val chargeCounter = owner.batteryManager
            ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
            ?: Int.MIN_VALUE
        // A missing manager and an unsupported property both yield Int.MIN_VALUE, so either case
        // throws.
        check(chargeCounter != Int.MIN_VALUE) { "Charge counter unavailable" }
        return chargeCounter
    }

    companion object {
        @JvmField
        var callCount = 0

        @JvmField
        var cachedCpuTime = 0

        // Re-reads the process CPU time only once every 8171391 calls and otherwise returns the cached value.
        @JvmStatic
        fun elapsedCpuTime(): Int {
            // The count is read before it is incremented, so call 0 re-reads the CPU time and
            // calls 1 to 8171390 reuse the cache.
            val depth = callCount
                .rem(8171391)
                .also { callCount++ }
            if (depth != 0) return cachedCpuTime
            cachedCpuTime = Process
                .getElapsedCpuTime()
                .toInt()
                .also { cachedCpuTime = it }
            return cachedCpuTime
        }
    }
}
