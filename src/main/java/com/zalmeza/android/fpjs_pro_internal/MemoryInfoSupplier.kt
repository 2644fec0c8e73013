/*
 * Reads the memory state of the device from the ActivityManager, for MemoryReader's lazy value.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager

internal class MemoryInfoSupplier(private val memoryReader: MemoryReader) : () -> ActivityManager.MemoryInfo {
    override fun invoke(): ActivityManager.MemoryInfo =
        ActivityManager.MemoryInfo().also { ActivityManagerLookup(memoryReader).invoke()!!.getMemoryInfo(it) }
}
