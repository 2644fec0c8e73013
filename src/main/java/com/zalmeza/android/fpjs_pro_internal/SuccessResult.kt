/*
 * Success side of Outcome, with Nothing as its error type; toString renders it as Ok(value).
 */
package com.zalmeza.android.fpjs_pro_internal

data class SuccessResult<out V>(@JvmField val value: V) : Outcome<V, Nothing>() {
    override fun toString(): String = "Ok($value)"
}
