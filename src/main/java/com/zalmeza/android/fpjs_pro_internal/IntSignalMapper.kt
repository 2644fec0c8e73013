/*
 * Maps a nullable Int to a Result and passes the number through unchanged, so zero is still a
 * value; only null becomes missing with reason Unavailable.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntSignalMapper {

    private val key = NamedConstants.AutoTimeZone.value

    @JvmStatic
    fun toSignal(value: Int?): Result<Int> {
        return if (value != null) {
            Result.Success(
                name = key,
                value = value
            )
        } else {
            Result.Err(
                name = key,
                value = null,
                info = StatusCode.Problem.Specific,
            )
        }
    }

}
