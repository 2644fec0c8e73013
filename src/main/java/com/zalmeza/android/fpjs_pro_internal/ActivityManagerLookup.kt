/*
 * A function object that gets the system ActivityManager from the reader's context. The safe cast
 * gives null, rather than throwing, when the service is missing or of another type.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class ActivityManagerLookup(private val memoryReader: MemoryReader) :
    (SafeWithTimeoutProContext) -> ActivityManager? {

    override fun invoke(context: SafeWithTimeoutProContext): ActivityManager? {
        return memoryReader.context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    }

}
