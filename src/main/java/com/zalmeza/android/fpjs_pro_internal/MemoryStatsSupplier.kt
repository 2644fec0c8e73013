/*
 * Builds a map of five figures: three from ActivityManager.MemoryInfo and two free-byte counts
 * from StatFs. Each storage count is wrapped in runCatching, so a failure stores null under its
 * key instead of aborting the whole map.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Environment
import android.os.StatFs

internal class MemoryStatsSupplier(private val memoryReader: MemoryReader) : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> = memoryStats()

    fun memoryStats(): Map<String, Any?> {
        val mutableStats = mutableMapOf<String, Any?>()
        // All three memoryInfo() calls return the same lazily cached object, so these values form
        // one snapshot.
        mutableStats[NamedConstants.AvailableMemory.value] = memoryReader.memoryInfo().availMem
        mutableStats[NamedConstants.LowMemory.value] = memoryReader.memoryInfo().lowMemory
        mutableStats[NamedConstants.MemoryThreshold.value] = memoryReader.memoryInfo().threshold
        mutableStats[NamedConstants.RootStorageAvailable.value] = kotlin.runCatching {
            StatFs(Environment.getRootDirectory().absolutePath).availableBytes
        }.getOrNull()
        mutableStats[NamedConstants.ExternalStorageAvailable.value] = kotlin.runCatching {
            val state = Environment.getExternalStorageState()
            // External space is measured only when the media is mounted or mounted read-only; any
            // other state stores null.
            if (state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY) {
                val storageDir = kotlin.runCatching {
                    memoryReader.context.externalCacheDir
                }.getOrNull()
                // A null, missing or unreadable cache directory gives null instead of letting
                // StatFs fail on it.
                if (storageDir != null && storageDir.exists() && storageDir.canRead()) {
                    StatFs(storageDir.absolutePath).availableBytes
                } else {
                    null
                }
            } else {
                null
            }
        }.getOrNull()
        return mutableStats.toMap()
    }

}
