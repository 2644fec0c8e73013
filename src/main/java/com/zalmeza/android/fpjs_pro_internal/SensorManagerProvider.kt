/*
 * Returns the SensorManager system service on each call and ignores the timeout context. The hard
 * cast throws if the lookup yields null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.SensorManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class SensorManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> SensorManager {
        override operator fun invoke(ctx: SafeWithTimeoutProContext) = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
}
