/*
 * Supplies the ActivityManager system service through a function object, looked up on every call;
 * the plain cast passes a null service through but throws for a service of another type.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context

internal class ActivityManagerProvider(private val context: Context) : () -> ActivityManager? {
    override fun invoke() = activityManager

    val activityManager: ActivityManager?
        /**
         * @see Context.getSystemService
         */
        get() = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
}
