/*
 * Gives a value, or a default in its place when it is null.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object DefaultUtils {
    fun <T> orDefault(value: T?, default: T): T = value ?: default
}
