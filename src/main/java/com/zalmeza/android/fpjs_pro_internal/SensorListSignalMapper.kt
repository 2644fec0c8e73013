/*
 * Converts the outcome of a sensor listing into a Signal holding a map with a summary, a count and
 * one map of properties per sensor. An empty successful list is reported as NotSupported, while a
 * failure is reported as Unavailable and its details are dropped.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object SensorListSignalMapper {

    private val key = ObfuscatedConstants.SensorListSignalKey.value()

    @JvmStatic
    fun toSignal(outcome: Outcome<List<SensorEntry>, SensorSource.Failure>): Result<Map<String, Any?>> {
        return when (outcome) {
            is SuccessResult -> {
                val sensors = outcome.value
                if (sensors.isNotEmpty()) {
                    // mapOf keeps insertion order, so the summary, the count and the element list
                    // come out in that order.
                    Result.Success(
                        name = key,
                        value = mapOf(
                            ObfuscatedConstants.SensorSummaryKey.value() to SensorStats.summarize(sensors),
                            ObfuscatedConstants.SensorCountKey.value() to SensorStats.countOf(sensors),
                            "el" to sensors.map {
                                // Every sensor gives ten fields, and the values go in as read from
                                // SensorEntry, with no conversion here.
                                mapOf(
                                    ObfuscatedConstants.SensorNameKey.value() to it.name,
                                    ObfuscatedConstants.SensorVendorKey.value() to it.vendor,
                                    ObfuscatedConstants.SensorVersionKey.value() to it.version,
                                    ObfuscatedConstants.SensorTypeKey.value() to it.stringType,
                                    ObfuscatedConstants.SensorMaxRangeKey.value() to it.maximumRange,
                                    ObfuscatedConstants.SensorResolutionKey.value() to it.resolution,
                                    ObfuscatedConstants.SensorPowerKey.value() to it.power,
                                    ObfuscatedConstants.SensorMinDelayKey.value() to it.minDelay,
                                    ObfuscatedConstants.SensorMaxDelayKey.value() to it.maxDelay,
                                    ObfuscatedConstants.SensorFifoMaxEventCountKey.value() to it.fifoMaxEventCount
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
