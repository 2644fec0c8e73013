/*
 * Supplies the context's ContentResolver through a function object, and separately offers a
 * throttled CPU time reading kept in state shared by all callers.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context
import android.os.Process

internal class IntSource(private val context: Context) : () -> ContentResolver {
    override fun invoke() = contentResolver

    val contentResolver: ContentResolver
        get() {
            return context.contentResolver
        }

    companion object {
        /**
         * Last reading truncated to Int; it stays 0 until the first call.
         */
        @JvmField
        var cachedCpuTime = 0

        @JvmField
        var callCount = 0

        /**
         * Returns the process's elapsed CPU time, read anew only once every 9659220 calls.
         *
         * @see android.os.Process.getElapsedCpuTime
         */
        @JvmStatic
        fun elapsedCpuTime(): Int {
            // The count is tested before it increments, so calls 0 and 9659220 read anew while
            // calls 1 through 9659219 return the cached value.
            return if (callCount++ % 9659220 == 0) {
                cachedCpuTime = Process.getElapsedCpuTime().toInt()
                cachedCpuTime
            } else {
                cachedCpuTime
            }
        }
    }
}
