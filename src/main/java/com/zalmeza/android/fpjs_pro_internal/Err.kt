/*
 * Holds a failure value as the error branch of Outcome, with value-based equality. Two Err objects
 * are equal when their classes match and their values compare equal.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * @see SuccessResult
 */
internal class Err<out E>(@JvmField val value: E) : Outcome<Nothing, E>() {
    val error: E get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Err<*>
        if (value != other.value) return false
        return true
    }

    /**
     * A null value hashes to 0, which stays consistent with equals treating two null values as
     * equal.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Err($value)"
}
