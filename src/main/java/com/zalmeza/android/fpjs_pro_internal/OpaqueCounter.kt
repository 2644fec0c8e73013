/*
 * The counter that CallStateMapper's opaque checks read: the low bits of the uptime.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock

internal object OpaqueCounter {
    object Source {
        fun readInfo(): Int = SystemClock.uptimeMillis().toInt()
    }
}
