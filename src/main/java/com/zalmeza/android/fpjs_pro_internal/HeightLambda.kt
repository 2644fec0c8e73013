/*
 * Supplies the display height in pixels as a function, taking DisplayMetrics for the provider from
 * a dispatcher call and reading heightPixels.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.DisplayMetrics

/**
 * Returns the display height in pixels from the provider's [DisplayMetrics].
 */
internal class HeightLambda(private val provider: DisplayProvider) : () -> Int {
    override fun invoke(): Int = getHeightPixels()

    fun getHeightPixels(): Int {
        val args = arrayOf<Any?>(provider)
        // Seeds are drawn in the order A to D, but dispatch takes them as B, A, C, D, mixed with
        // two fixed constants.
        val seedA = SeedSource.nextSeed()
        val seedB = SeedSource.nextSeed()
        val seedC = SeedSource.nextSeed()
        val seedD = SeedSource.nextSeed()
        // Obtains the provider's DisplayMetrics through the dispatcher.
        val metrics = DisplayProvider.dispatch(seedB, 1125349478, seedA, seedC, seedD, -1125349476, args) as DisplayMetrics
        return metrics.heightPixels
    }
}
