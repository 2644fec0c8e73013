/*
 * Converts the outcome of a sensor listing into a Signal holding a map with a summary, a count and
 * one map of properties per sensor. An empty successful list is reported as NotSupported, while a
 * failure is reported as Unavailable and its details are dropped.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object SensorListSignalMapper {

    private val key = StringPool.SensorListSignalKey.value()

    @JvmStatic
    fun toSignal(outcome: Outcome<List<SensorEntry>, SensorSource.Failure>): Signal<Map<String, Any?>> {
        return when (outcome) {
            is OutcomeOk -> {
                val sensors = outcome.value
                if (sensors.isNotEmpty()) {
                    // mapOf keeps insertion order, so the summary, the count and the element list
                    // come out in that order.
                    Signal.Value(
                        key = key,
                        value = mapOf(
                            StringPool.SensorSummaryKey.value() to SensorStats.summarize(sensors),
                            StringPool.SensorCountKey.value() to SensorStats.countOf(sensors),
                            "el" to sensors.map {
                                // Every sensor gives ten fields, and the values go in as read from
                                // SensorEntry, with no conversion here.
                                mapOf(
                                    StringPool.SensorNameKey.value() to it.name,
                                    StringPool.SensorVendorKey.value() to it.vendor,
                                    StringPool.SensorVersionKey.value() to it.version,
                                    StringPool.SensorTypeKey.value() to it.stringType,
                                    StringPool.SensorMaxRangeKey.value() to it.maximumRange,
                                    StringPool.SensorResolutionKey.value() to it.resolution,
                                    StringPool.SensorPowerKey.value() to it.power,
                                    StringPool.SensorMinDelayKey.value() to it.minDelay,
                                    StringPool.SensorMaxDelayKey.value() to it.maxDelay,
                                    StringPool.SensorFifoMaxEventCountKey.value() to it.fifoMaxEventCount
                                )
                            }
                        )
                    )
                } else {
                    Signal.Missing(
                        key = key,
                        defaultValue = null,
                        reason = SignalError.Reason.NotSupported
                    )
                }
            }
            is OutcomeErr -> {
                Signal.Missing(
                    key = key,
                    defaultValue = null,
                    reason = SignalError.Reason.Unavailable
                )
            }
        }
    }

}
