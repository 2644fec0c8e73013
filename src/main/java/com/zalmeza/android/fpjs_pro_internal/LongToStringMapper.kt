/*
 * Wraps a nullable Long as a LookupResult of its decimal string, and turns null into an Unknown
 * error under the same tag.
 */
package com.zalmeza.android.fpjs_pro_internal

object LongToStringMapper {

    private val mapperName: String = ObfuscatedConstants.LongValueStrings.getString()

    @JvmStatic
    fun toStringResponse(value: Long?): LookupResult<String> = value?.let {
        LookupResult.Success(
            mapperName,
            it.toString()
        )
    } ?: LookupResult.Error(
        mapperName,
        null,
        ErrorType.Kind.Unknown
    )
}
