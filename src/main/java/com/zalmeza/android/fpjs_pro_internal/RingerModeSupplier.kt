/*
 * Supplies the mode of the reader's AudioManager as an Outcome, and is invoked as a plain
 * no-argument function by RingerModeReader.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock

internal class RingerModeSupplier(
    private val audio: RingerModeReader
): () -> Any {

    companion object {
        @JvmField
        var sequence = 0
        @JvmField
        var timestamp = 0

        // Refreshes the cached uptime only once every 7865671 reads.
        @JvmStatic
        val ticks: Int
            get() = if (sequence++ % 7865671 == 0) {
                // sequence is post-incremented, so the first read sees 0 and stores the clock
                // narrowed to Int.
                timestamp = SystemClock.elapsedRealtime().toInt()
                timestamp
            } else {
                timestamp
            }
    }

    override fun invoke(): Any = resolveRingerMode()

    fun resolveRingerMode(): Outcome<Int, RingerModeReader.RingerState> {
        return when (audio.audioManager) {
            // A missing AudioManager yields Unavailable instead of a value.
            null ->  Err(RingerModeReader.RingerState.Unavailable)
            else -> SuccessResult(audio.audioManager.mode)
        }
    }
}
