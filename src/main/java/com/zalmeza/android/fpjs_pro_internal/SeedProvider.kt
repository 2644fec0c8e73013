/*
 * Hands out the seeds that ApiRequest passes beside its key lookups.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.random.Random

internal sealed class SeedProvider {
    object Default : SeedProvider() {
        fun nextSeed(): Int = Random.nextInt()
    }
}
