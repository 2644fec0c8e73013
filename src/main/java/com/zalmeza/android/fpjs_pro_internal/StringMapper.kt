/*
 * Maps a string to an ApiResult; null and empty fail with Generic, while a blank string such as "
 * " still succeeds.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringMapper {
    private val label = NamedConstants.Abi.value

    fun toStringResult(p0: String?): Result<String> = if (!p0.isNullOrEmpty()) Result.Success(label, p0)
    else Result.Err(label, null, info = StatusCode.Problem.Unspecified)
}
