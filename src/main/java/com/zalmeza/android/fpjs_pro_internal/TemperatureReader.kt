/*
 * Reads battery temperature from the owner's battery intent; a missing intent or extra becomes -1,
 * which throws.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class TemperatureReader(private val owner: BatteryDataSource) : () -> Int {
    override fun invoke(): Int {
        val temperature = owner.batteryIntent?.getIntExtra("temperature", -1) ?: -1
        check(temperature >= 0) { "Temperature unavailable" }
        return temperature
    }
}
