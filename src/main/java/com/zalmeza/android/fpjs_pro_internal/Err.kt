/*
 * Holds a failure value as the error branch of Result, with value-based equality. Two Err objects
 * are equal when their classes match and their values compare equal.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * @see SuccessResult
 */
internal class Err<E>(val value: E) : Result<Nothing, E>() {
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
