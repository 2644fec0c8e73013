/*
 * Wraps a SettingsHolder as a () -> String that returns the version string from the holder's
 * nativeInfo. It throws CancellationError when FeatureFlags.check() is false. The companion also
 * caches a thread id that is refreshed only occasionally.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal class ProviderLambda(
    holder: SettingsHolder
) : () -> String {
    private var holder: SettingsHolder = holder

    /**
     * nativeInfo() is called before the flag check, and a null version ends in a
     * NullPointerException from !!.
     */
    fun readString(): String {
        val step = invokeCount + 29
        readCount = step % 128
        var localHolder = holder
        val nativeInfo = localHolder.nativeInfo()
        val flagsCtx = FeatureFlags
        if (!flagsCtx.check()) {
            throw CancellationError()
        }
        val versionVal = nativeInfo.getVersion()!!
        val next = readCount + 57
        invokeCount = next % 128
        return versionVal
    }

    override fun invoke(): String {
        val step = invokeCount + 0x45
        readCount = step % 128
        val s = readString()
        val next = readCount + 0x45
        invokeCount = next % 128
        return s
    }

    companion object {
        private var readCount: Int = 0
        private var invokeCount: Int = 1

        var counter : Int = 0
        var tid : Int = 0


        /**
         * Calls Process.myTid() only when counter is a multiple of 5031419: counter 0 refreshes
         * tid, while counters 1 through 5031418 return the cached value. The id returned may
         * therefore belong to whichever thread made the refreshing call.
         */
        fun nextThreadId(): Int {
            val current = counter
            val rem = current % 5031419
            counter = current + 1
            if (rem != 0) return tid
            tid = Process.myTid()
            return tid
        }
    }
}
