/*
 * Supplies the SensorManager system service through a function object, fetched from the context on
 * each call and null when the context returns none.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.SensorManager

internal class SensorManagerProvider(private val context: Context) : () -> SensorManager? {
    override fun invoke() = sensorManager

    val sensorManager: SensorManager?
        /**
         * @see Context.getSystemService
         */
        get() = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
}
