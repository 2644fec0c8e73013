/*
 * Wraps a count outcome as a tagged result: the value passes through unchanged on success, and any
 * error becomes an Unknown failure with no payload.
 */
package com.zalmeza.android.fpjs_pro_internal

object CountResultMapper {
    private val tag = ObfuscatedConstants.CountKey.tag()

    @JvmStatic
    fun toCountResult(p: Outcome<Int, Throwable>): ApiResult<Int> {
        return when (p) {
            is SuccessResult -> ApiResult.Success(tag, p.value)
            is Err -> {
                ApiResult.Failure(tag, null, ErrorMapping.Kind.Unknown)
            }
        }
    }
}
