/*
 * Holds two strings as a value pair whose hash is 31 times the first's hash plus the second's.
 */
package com.zalmeza.android.fpjs_pro_internal

data class StringPair2(val first: String, val second: String) {
    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String {
        return ""
    }
}
