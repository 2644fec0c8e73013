/*
 * Supplies the display width in pixels as a function, using the same dispatcher call as the height
 * reader.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.DisplayMetrics

internal class WidthLambda(
    private val provider: DisplayProvider
): () -> Int {
    override fun invoke(): Int = getWidthPixels()

    fun getWidthPixels(): Int {
        val args = arrayOf<Any?>(provider)
        // Drawn before the three inline seeds, so it is the first value taken, though it is passed
        // in third position.
        val seedA = SeedSource.nextSeed()
        // Obtains the provider's DisplayMetrics through the dispatcher.
        val metrics = DisplayProvider.dispatch(SeedSource.nextSeed(), 1125349478, seedA,
            SeedSource.nextSeed(), SeedSource.nextSeed(), -1125349476, args) as DisplayMetrics
        return metrics.widthPixels
    }
}
