/*
 * Supplies the display density in dpi through the dispatcher, and keeps a shared random value in
 * companion state that nextValue refreshes at intervals.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.DisplayMetrics

import java.util.Random

internal class CounterHelper(
    private val provider: DisplayProvider
): () -> Int {
    override fun invoke(): Int = getDensityDpi()

    fun getDensityDpi(): Int {
        val args = arrayOf<Any?>(provider)
        val seedA = SeedSource.nextSeed()
        // Obtains the provider's DisplayMetrics through the dispatcher.
        val metrics = DisplayProvider.dispatch(SeedSource.nextSeed(), 1125349478, seedA,
            SeedSource.nextSeed(), SeedSource.nextSeed(), -1125349476, args) as DisplayMetrics
        return metrics.densityDpi
    }

    companion object {
        @JvmField
        var callCount: Int = 0
        @JvmField
        var cachedValue: Int = 0

        /** Returns a random value that is regenerated on every 5653672th call. */
        @JvmStatic
        fun nextValue(): Int {
            // callCount starts at 0, so the first call draws a value; calls 2 through 5653672
            // reuse it, and call 5653673 draws again.
            if (callCount % 5653672 == 0) {
                // nextInt returns a value from 0 up to, but not including, 121191544.
                cachedValue = Random().nextInt(121191544)
            }
            callCount++
            return cachedValue
        }
    }
}
