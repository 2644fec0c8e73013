/*
 * Runs one probe against one sensor as a Callable. When the probe's state is enabled, it passes
 * the probe, the sensor and the state's poll count, last poll and mode to DeviceProbe.dispatch and
 * returns the result as a list. When the state is disabled, it returns an empty list without
 * dispatching.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import java.util.concurrent.Callable

class DeviceProbeCallable(
    private val probe: DeviceProbe,
    private val sensor: Sensor,
) : Callable<List<*>> {
    override fun call(): List<*> {
        if (probe.state.enabled) {
            val args = arrayOf(
                probe,
                sensor,
                probe.state.pollCount,
                probe.state.lastPoll,
                probe.state.mode,
            )
            // The index values are fetched in this order before the dispatch call.
            val firstIndex = AndroidIdProvider.getUptimeMillis()
            val secondIndex = AndroidIdProvider.getUptimeMillis()
            val thirdIndex = AndroidIdProvider.getUptimeMillis()
            // The indices reach dispatch in a different order from the fetch order, and a fourth
            // index is fetched inside the argument list after the other three.
            return DeviceProbe.dispatch(
                -87233854,
                firstIndex,
                args,
                AndroidIdProvider.getUptimeMillis(),
                87233854,
                thirdIndex,
                secondIndex,
            ) as List<*>
        } else {
            return emptyList<Any>()
        }
    }
}
