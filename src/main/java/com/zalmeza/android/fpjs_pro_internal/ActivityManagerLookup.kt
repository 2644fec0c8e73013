/*
 * A function object that gets the system ActivityManager from the reader's context. The safe cast
 * gives null, rather than throwing, when the service is missing or of another type. As a function
 * object with no argument it looks the service up on every call.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class ActivityManagerLookup(private val memoryReader: MemoryReader) :
    (SafeWithTimeoutProContext) -> ActivityManager?, () -> ActivityManager? {
    private val context: Context get() = memoryReader.context

    override fun invoke(context: SafeWithTimeoutProContext): ActivityManager? {
        return memoryReader.context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    }

    override fun invoke() = activityManager

    val activityManager: ActivityManager?
        /**
         * Returns null when the system service is not an [ActivityManager].
         */
        get() = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

}
