/*
 * Reports every sensor on the device as a name and vendor pair, for callers that consume pair
 * lists.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import android.hardware.SensorManager

internal class SensorProvider(private val sensorManager: SensorManager) : PairListProvider {
    override fun getPairs(): List<StringPair> {
        // Falls back to an empty list when the sensor query fails
        return runCatching {
            // TYPE_ALL covers sensors of every type, and each sensor yields exactly one pair.
            sensorManager.getSensorList(Sensor.TYPE_ALL).map {
                StringPair(it.name, it.vendor)
            }
        }.getOrDefault(emptyList())
    }
}
