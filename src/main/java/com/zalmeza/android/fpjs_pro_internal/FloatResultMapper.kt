/*
 * Converts a Float Result into a JsonResult under the TagKey tag. On failure the Throwable is
 * dropped, leaving a null payload at the Low level.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object FloatResultMapper {
    private val tagValue = NamedConstants.TagKey.value

    @JvmStatic
    fun map(p: Result<Float, Throwable>): Result<Float> = when(p) {
        is SuccessResult -> Result.Success(tagValue, p.value.toFloat())
        is Err -> Result.Err(tagValue, null, StatusCode.Problem.Unspecified)
    }
}
