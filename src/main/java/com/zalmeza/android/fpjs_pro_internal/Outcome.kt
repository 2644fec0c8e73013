/*
 * Sealed base for results carrying either a value V or an error E.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class Outcome<out V, out E> {
    companion object Companion
}
