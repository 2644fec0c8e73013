/*
 * Maps a string to a Result; null and empty fail with Generic, while a blank string such as "
 * " still succeeds.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringMapper {
    private val label = NamedConstants.Abi.value

    fun toStringResult(value: String?): Result<String> = if (!value.isNullOrEmpty()) Result.Success(label, value)
    else Result.Err(label, null, info = StatusCode.Problem.Unspecified)
}
