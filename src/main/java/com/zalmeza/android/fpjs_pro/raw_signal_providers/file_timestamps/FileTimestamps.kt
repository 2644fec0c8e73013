/*
 * The timestamps that the native reader gives for one file, oldest reading first.
 */
package com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps

class FileTimestamps(private val timestamps: LongArray) {
    fun firstTimestamp(): Long = timestamps[0]
}
