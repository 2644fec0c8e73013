/*
 * Wraps a nullable Long as a Result of its decimal string, and turns null into an Unknown
 * error under the same tag.
 */
package com.zalmeza.android.fpjs_pro_internal

object LongToStringMapper {

    private val mapperName: String = NamedConstants.LongValueStrings.value

    @JvmStatic
    fun toStringResult(value: Long?): Result<String> = value?.let {
        Result.Success(
            mapperName,
            it.toString()
        )
    } ?: Result.Err(
        mapperName,
        null,
        StatusCode.Problem.Unspecified
    )
}
