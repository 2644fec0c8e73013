/*
 * Sealed base for results carrying either a value V or an error E.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class Outcome<out V, out E> {
    companion object Companion
}

/** The names under which other files meet the two sides of Outcome. */
internal typealias Ok<V> = SuccessResult<V>
internal typealias Success<V> = SuccessResult<V>
internal typealias Failure<E> = Err<E>
