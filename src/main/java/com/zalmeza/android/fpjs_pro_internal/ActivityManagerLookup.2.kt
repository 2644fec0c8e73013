/*
 * Supplies the ActivityManager system service through a function object, looked up on every call;
 * the safe cast turns a service of another type into null instead of throwing.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context

internal class ActivityManagerLookup(private val context: Context) : () -> ActivityManager? {
    override fun invoke() = activityManager

    val activityManager: ActivityManager?
        /**
         * Returns null when the system service is not an [ActivityManager].
         */
        get() = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
}
