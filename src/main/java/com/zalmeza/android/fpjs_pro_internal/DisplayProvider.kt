/*
 * Gives the display's metrics to the height and width readers, which reach it through dispatch:
 * the two numbers that they pass select displayMetrics, the seeds are not read.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.util.DisplayMetrics

internal class DisplayProvider(private val context: Context) {
    fun displayMetrics(): DisplayMetrics = context.resources.displayMetrics

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun dispatch(seedA: Int, first: Int, seedB: Int, seedC: Int, seedD: Int, second: Int, args: Array<Any?>): Any =
            when (first + second) {
                2 -> (args[0] as DisplayProvider).displayMetrics()
                else -> throw IllegalArgumentException("no method for $first, $second")
            }
    }
}
