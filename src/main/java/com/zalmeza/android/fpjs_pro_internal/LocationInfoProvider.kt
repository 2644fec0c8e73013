/*
 * Holds the location source for LocationLookup, which reaches it through ref: the pair of numbers
 * that it passes selects the source; the seeds are not read.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class LocationInfoProvider(private val source: LocationProvider) {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun ref(seedA: Int, first: Int, second: Int, seedB: Int, seedC: Int, seedD: Int, spec: Array<Any?>): Any =
            when (first + second) {
                1 -> (spec[0] as LocationInfoProvider).source
                else -> throw IllegalArgumentException("no method for $first, $second")
            }
    }
}
