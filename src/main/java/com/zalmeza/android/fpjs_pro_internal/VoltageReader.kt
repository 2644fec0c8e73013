/*
 * Reads battery voltage from the owner's battery intent and throws IllegalStateException when it
 * is absent.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class VoltageReader(private val owner: BatteryDataSource) : () -> Int {
    override fun invoke(): Int {
        val voltage = owner.batteryIntent?.getIntExtra("voltage", -1) ?: -1
        check(voltage >= 0) { "Voltage unavailable" }
        return voltage
    }
}
