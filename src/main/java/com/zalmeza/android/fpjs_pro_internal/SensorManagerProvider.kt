/*
 * Returns the SensorManager system service on each call and ignores the timeout context. The hard
 * cast throws if the lookup yields null; as a function with no argument it gives null instead.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.SensorManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class SensorManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> SensorManager?, () -> SensorManager? {
        override operator fun invoke(ctx: SafeWithTimeoutProContext) = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    override fun invoke() = sensorManager

    val sensorManager: SensorManager?
        /**
         * Looked up again on every read, never cached.
         */
        get() = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
}
