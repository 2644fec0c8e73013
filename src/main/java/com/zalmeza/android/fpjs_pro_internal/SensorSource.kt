/*
 * Lists the device's sensors for SensorListSignalMapper, or says why it can't: no sensor service,
 * or a list that could not be read.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import android.hardware.SensorManager

internal class SensorSource(private val sensorManager: SensorManager?) {
    fun sensors(): Outcome<List<Sensor>, Failure> {
        val manager = sensorManager ?: return Err(Failure.NoSensorService)
        return when (val list = ResultUtils.toOutcome(runCatching { manager.getSensorList(Sensor.TYPE_ALL) })) {
            is SuccessResult -> list
            is Err -> Err(Failure.ListUnavailable)
        }
    }

    sealed class Failure {
        object NoSensorService : Failure()
        object ListUnavailable : Failure()
    }
}

/** The summary of a sensor list: how many sensors of each type, and how many in all. */
internal object SensorStats {
    fun summarize(sensors: List<Sensor>): Map<String, Int> = sensors.groupingBy { it.stringType }.eachCount()

    fun countOf(sensors: List<Sensor>): Int = sensors.size
}
