/*
 * Maps a nullable Long to a string Result by writing the number in decimal, so 42L becomes "42";
 * null becomes a missing signal marked Unavailable.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object LongSignalMapper {

    private val key = NamedConstants.LongSignalKey.value

    @JvmStatic
    fun toSignal(value: Long?): Result<String> {
        return if (value != null) {
            Result.Success(
                name = key,
                value = value.toString()
            )
        } else {
            Result.Err(
                name = key,
                value = null,
                info = StatusCode.Problem.Specific
            )
        }
    }

}
