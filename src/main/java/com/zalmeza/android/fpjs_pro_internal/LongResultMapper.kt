/*
 * Turns a nullable long into a string signal result.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Maps a nullable long to a signal result under its tag; null gives a failure.
 */
object LongResultMapper {
    private val tag = NamedConstants.ExternalStorageTotal.value

    @JvmStatic
    fun toResult(value: Long?): Result<String> {
        return if (value == null) {
            Result.Err(tag, null, StatusCode.Problem.Specific)
        } else Result.Success(tag, value.toString())
    }
}
