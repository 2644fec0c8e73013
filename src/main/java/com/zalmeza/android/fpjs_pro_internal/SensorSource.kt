/*
 * Lists the device's sensors for SensorListSignalMapper, or says why it can't: no sensor service,
 * or a list that could not be read.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import android.hardware.SensorManager

internal typealias SensorEntry = Sensor

/** The sensor probe's readings: accelerometer samples first, gyroscope samples second. */
internal typealias EntriesData = ListHolder

internal class SensorSource(private val sensorManager: SensorManager?) {
    fun sensors(): Outcome<List<SensorEntry>, Failure> {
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
    fun summarize(sensors: List<SensorEntry>): Map<String, Int> = sensors.groupingBy { it.stringType }.eachCount()

    fun countOf(sensors: List<SensorEntry>): Int = sensors.size
}
