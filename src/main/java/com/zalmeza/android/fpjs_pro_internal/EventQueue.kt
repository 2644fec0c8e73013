/*
 * Keeps a list of ProfileEntry whose only copy lives behind EventUploader, so every call
 * downloads the whole list and writes the whole list back. The methods are synchronized on the
 * queue, so enqueue's read, append and write run as one step against other calls on the same
 * queue.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock

class EventQueue(
    private val storage: EventUploader
) {

    @Synchronized
    fun enqueue(v: ProfileEntry) {
        val current = snapshot()
        val merged = when (current) {
            is SuccessResult -> SuccessResult(current.value + listOf(v))
            is Err -> current
        }
        // If the download failed, nothing is written, so the new item is dropped instead of
        // replacing the stored list with a one-item list.
        if (merged is SuccessResult) {
            storage.upload(merged.value)
        }
    }

    @Synchronized
    fun clear() {
        storage.upload(emptyList())
    }

    @Synchronized
    fun snapshot(): Outcome<List<ProfileEntry>, Sentinel> {
        val remote = storage.download()
        if (remote is SuccessResult) {
            return remote
        }
        // Every download error, including an undecodable list, becomes Idle.
        return Err(Sentinel.Idle)
    }

    sealed class Sentinel {
        object Idle : Sentinel()
        companion object {
            @JvmField
            var ticks = 0
            @JvmField
            var lastTick = 0

            // Refreshes the cached uptime only once every 7714385 calls.
            @JvmStatic
            fun tick(): Int {
                // lastTick is post-incremented, so the first call sees 0 and reads the clock;
                // calls in between return the stored ticks.
                return if (lastTick++ % 7714385 == 0) {
                    ticks = SystemClock.elapsedRealtime().toInt()
                    ticks
                } else {
                    ticks
                }
            }
        }
    }
}
