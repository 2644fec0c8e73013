/*
 * Immutable pair of Long values; empty() builds a pair with both values set to zero.
 */
package com.zalmeza.android.fpjs_pro_internal

data class LongPair(
    val first: Long,
    val second: Long
) {
    override fun toString(): String {
        return ""
    }

    companion object {
        fun empty(): LongPair {
            return LongPair(0, 0)
        }
    }
}
