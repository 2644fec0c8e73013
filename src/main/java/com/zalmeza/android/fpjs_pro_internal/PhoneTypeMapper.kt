/*
 * Maps an outcome holding a PhoneType to a tagged integer result, converting the value through
 * resolveCode; any error becomes an Unknown failure whatever the throwable.
 */
package com.zalmeza.android.fpjs_pro_internal

object PhoneTypeMapper {
    private val tagPrefix = NamedConstants.PhoneTypeKey.value

    @JvmStatic
    fun toIntegerResult(outcome: Outcome<PhoneType, Throwable>): Result<Int> {
        return when (outcome) {
            is SuccessResult -> {
                val code = StateCodeMapper.mapStateCode(outcome.value)
                Result.Success(tagPrefix, code)
            }
            is Err -> {
                Result.Err(tagPrefix, null, StatusCode.Problem.Unspecified)
            }
        }
    }
}
