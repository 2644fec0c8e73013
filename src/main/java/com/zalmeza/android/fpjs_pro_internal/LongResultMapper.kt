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
    fun toResult(p0: Long?): Result<String> {
        return if (p0 == null) {
            Result.Err(tag, null, StatusCode.Problem.Specific)
        } else Result.Success(tag, p0.toString())
    }
}
