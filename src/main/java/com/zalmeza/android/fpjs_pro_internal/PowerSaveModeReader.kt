/*
 * Reports whether the device is in power save mode and throws IllegalStateException if the power
 * service is not a PowerManager.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.PowerManager

internal class PowerSaveModeReader(private val owner: BatteryDataSource) : () -> Boolean {
    override fun invoke(): Boolean {
        val powerManager = owner.context.getSystemService("power") as? PowerManager
        return checkNotNull(powerManager) { "Power manager unavailable" }.isPowerSaveMode
    }
}
