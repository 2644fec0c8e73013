/*
 * Converts the outcome of a sensor listing into a Result holding a map with a summary, a count and
 * one map of properties per sensor. An empty successful list is reported as NotSupported, while a
 * failure is reported as Unavailable and its details are dropped.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor

internal object SensorListSignalMapper {

    private val key = NamedConstants.Sensors.value

    @JvmStatic
    fun toSignal(outcome: Outcome<List<Sensor>, SensorSource.Failure>): Result<Map<String, Any?>> {
        return when (outcome) {
            is SuccessResult -> {
                val sensors = outcome.value
                if (sensors.isNotEmpty()) {
                    // mapOf keeps insertion order, so the summary, the count and the element list
                    // come out in that order.
                    Result.Success(
                        name = key,
                        value = mapOf(
                            NamedConstants.SensorSummary.value to SensorStats.summarize(sensors),
                            NamedConstants.SensorCount.value to SensorStats.countOf(sensors),
                            "el" to sensors.map {
                                // Every sensor gives ten fields, and the values go in as read from
                                // Sensor, with no conversion here.
                                mapOf(
                                    NamedConstants.SensorName.value to it.name,
                                    NamedConstants.SensorVendor.value to it.vendor,
                                    NamedConstants.SensorVersion.value to it.version,
                                    NamedConstants.SensorType.value to it.stringType,
                                    NamedConstants.SensorMaxRange.value to it.maximumRange,
                                    NamedConstants.SensorResolution.value to it.resolution,
                                    NamedConstants.SensorPower.value to it.power,
                                    NamedConstants.SensorMinDelay.value to it.minDelay,
                                    NamedConstants.SensorMaxDelay.value to it.maxDelay,
                                    NamedConstants.SensorFifoMaxEventCount.value to it.fifoMaxEventCount
                                )
                            }
                        )
                    )
                } else {
                    Result.Err(
                        name = key,
                        value = null,
                        info = StatusCode.Problem.Specific
                    )
                }
            }
            is Err -> {
                Result.Err(
                    name = key,
                    value = null,
                    info = StatusCode.Problem.Specific
                )
            }
        }
    }

}
