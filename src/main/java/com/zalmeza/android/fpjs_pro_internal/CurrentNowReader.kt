/*
 * Reads the instantaneous battery current from the owner's battery manager and throws when it
 * cannot be read.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager

internal class CurrentNowReader(private val owner: BatteryDataSource) : () -> Int {
    override fun invoke(): Int {
        val currentNow = owner.batteryManager
            ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
            ?: Int.MIN_VALUE
        // Int.MIN_VALUE stands for both a missing manager and an unsupported property.
        check(currentNow != Int.MIN_VALUE) { "Current now unavailable" }
        return currentNow
    }
}
