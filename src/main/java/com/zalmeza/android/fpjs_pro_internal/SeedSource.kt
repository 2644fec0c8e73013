/*
 * Hands out the seeds that the display and CPU readers pass beside their dispatcher calls.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.random.Random

internal object SeedSource {
    fun nextSeed(): Int = Random.nextInt()
    fun next(): Int = nextSeed()
}
