/*
 * Hands out the seeds that callers of the dispatchers (display, CPU, native components, file
 * timestamps) and ApiRequest's key lookups pass beside their numbers.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.random.Random

internal object SeedSource {
    fun nextSeed(): Int = Random.nextInt()
    fun next(): Int = nextSeed()
}
