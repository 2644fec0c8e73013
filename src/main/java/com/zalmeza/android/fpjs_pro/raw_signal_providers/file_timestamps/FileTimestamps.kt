/*
 * The three timestamps that the native reader gives for one file, oldest reading first. The two
 * later ones are reached through dispatch, whose pair of numbers selects the second or the third.
 */
package com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps

class FileTimestamps(private val timestamps: LongArray) {
    fun firstTimestamp(): Long = timestamps[0]

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun dispatch(seedA: Int, seedB: Int, first: Int, seedC: Int, second: Int, args: Array<Any?>, seedD: Int): Any =
            when (first + second) {
                0 -> (args[0] as FileTimestamps).timestamps[1]
                1 -> (args[0] as FileTimestamps).timestamps[2]
                else -> throw IllegalArgumentException("no method for $first, $second")
            }
    }
}
