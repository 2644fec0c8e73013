/*
 * Maps a Boolean outcome to a tagged result. A SuccessResult becomes a success that carries its value, and
 * an Err becomes a failure with the Internal.Generic code.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object BooleanResultMapper {

    private val tag = NamedConstants.InternetAccess.value

    /**
     * Both branches use the same InternetAccess name, so the result names its signal whether it
     * succeeds or fails.
     */
    fun map(parentResult: Outcome<Boolean, Throwable>): Result<Boolean> {
        return when (parentResult) {
            is SuccessResult -> {
                Result.Success(
                    name = tag,
                    value = parentResult.value
                )
            }
            is Err -> {
                // The error is read but not reported; every failure gets the same generic code.
                val error = parentResult.value
                Result.Err(
                    name = tag,
                    null,
                    info = StatusCode.Problem.Unspecified
                )
            }
        }
    }
}
