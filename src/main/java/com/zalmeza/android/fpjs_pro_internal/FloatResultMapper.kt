/*
 * Converts a Float Result into a Result under the TagKey tag. On failure the Throwable is
 * dropped, leaving a null payload at the Low level.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object FloatResultMapper {
    private val tagValue = NamedConstants.TagKey.value

    @JvmStatic
    fun map(outcome: Result<Float, Throwable>): Result<Float> = when(outcome) {
        is SuccessResult -> Result.Success(tagValue, outcome.value)
        is Err -> Result.Err(tagValue, null, StatusCode.Problem.Unspecified)
    }
}
