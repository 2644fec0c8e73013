/*
 * Gives a shared source of random integers that reuses one drawn value across many calls. Primary
 * and Secondary are the only subclasses shown here.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.Random

sealed class RandomSource {

    companion object {
        @JvmField
        var counter = 0

        @JvmField
        var cachedValue = 0

        // Draws a new value only once every 9256384 calls.
        @JvmStatic
        fun nextValue(): Int {
            // The counter is read before it is incremented, so the very first call, with remainder
            // 0, always draws a value.
            val current = counter
            val remainder = current % 9256384
            counter = current + 1
            if (remainder != 0) {
                return cachedValue
            }
            // The bound keeps results from 0 up to 889858878, excluding 889858878.
            cachedValue = Random().nextInt(889858878)
            return cachedValue
        }
    }

    object Primary : RandomSource() {
        // Guard counters.
        private var sum = 0
        private var step = 1

        init {
            val next = ((sum or 0x5f) shl 1) - (sum xor 0x5f)
            step = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Secondary : RandomSource() {
        // Guard counters.
        private var sum = 1
        private var step = 0

        init {
            val next = (sum xor 0x2d) + ((sum and 0x2d) shl 1)
            step = next % 128
        }
    }

}
