/*
 * Turns a nullable Boolean into a Result under a fixed key, where only null counts as
 * missing.
 */
package com.zalmeza.android.fpjs_pro_internal

object BooleanResultFactory {
    private val tag = StringValue.BooleanResultKey.value

    @JvmStatic
    fun fromBoolean(value: Boolean?): Result<Boolean> {
        // A false value is still a success; only null produces the NoValue failure.
        return if (value == null) {
            Result.Err(
                tag,
                null,
                StatusCode.Problem.Specific
            )
        } else {
            Result.Success(
                tag,
                value
            )
        }
    }
}
