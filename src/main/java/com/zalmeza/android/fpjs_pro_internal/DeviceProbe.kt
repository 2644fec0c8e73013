/*
 * Samples one sensor for a short while: it listens at the sampling period that its settings give,
 * until it has the number of samples they ask for or their time is up, and returns the first three
 * values of each event. DeviceProbeCallable reaches it through dispatch, whose pair of numbers
 * selects sample; the other numbers are not read.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import android.hardware.SensorManager
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

abstract class ProbeBase

class DeviceProbe(private val sensorManager: SensorManager, material: EncodeOptions) : ProbeBase() {
    class State(val enabled: Boolean, val pollCount: Int, val lastPoll: Long, val mode: Int)

    val state = State(material.enabled, material.pageSize, material.timeoutMillis, material.maxRetries)

    fun sample(sensor: Sensor, count: Int, windowMillis: Long, periodMicros: Int): List<List<Float>> {
        val samples = LinkedList<List<Float>>()
        val latch = CountDownLatch(count)
        val collector = SensorCollector(latch, samples)
        sensorManager.registerListener(collector, sensor, periodMicros)
        try {
            latch.await(windowMillis, TimeUnit.MILLISECONDS)
        } finally {
            sensorManager.unregisterListener(collector)
        }
        return samples.take(count)
    }

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun dispatch(first: Int, seedA: Int, args: Array<Any>, seedB: Int, second: Int, seedC: Int, seedD: Int): Any =
            when (first + second) {
                0 -> (args[0] as DeviceProbe).sample(args[1] as Sensor, args[2] as Int, args[3] as Long, args[4] as Int)
                else -> throw IllegalArgumentException("no method for $first, $second")
            }
    }
}
