/*
 * Reads the OpenGL ES version reported by the ActivityManager's device configuration, serving it
 * through the AudioFingerprint getGlEsVersion method.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager

internal class GlEsVersionProvider(
    private val activityManager: ActivityManager
): AudioFingerprint {
    override fun getGlEsVersion(): String {
        // Falls back to an empty string when the version can't be read.
        return runCatching {
            activityManager.deviceConfigurationInfo.glEsVersion
        }.getOrDefault("")
    }
}
