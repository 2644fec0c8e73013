/*
 * Listens for sensor events, counting down a shared latch and storing the first three values of
 * each event in a shared list.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import java.util.LinkedList
import java.util.concurrent.CountDownLatch

class SensorCollector internal constructor(
    private val latch: CountDownLatch,
    private val samples: LinkedList<List<Float>>,
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent?) {
        // The latch counts down after the sample is stored, so a released waiter sees it, and
        // also when no sample gets stored.
        event?.values?.let { values ->
            samples.add(listOf(values[0], values[1], values[2]))
        }
        latch.countDown()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
