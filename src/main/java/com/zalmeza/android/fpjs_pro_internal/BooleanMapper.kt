/*
 * Maps a nullable boolean check result to a Result under one fixed label.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object BooleanMapper {
    private val label = NamedConstants.Vpn.value

    /**
     * A success that carries null counts as a Generic failure, not a success.
     */
    fun Outcome<Boolean?, Throwable>.mapBoolean(): Result<Boolean> = when (this) {
        is SuccessResult -> value?.let { Result.Success(label, it) }
            ?: Result.Err(label, null, info = StatusCode.Problem.Unspecified)
        is Err -> Result.Err(
            label,
            null,
            info = if (error is CheckException || error.cause is CheckException) {
                StatusCode.Problem.Specific
            } else {
                StatusCode.Problem.Unspecified
            }
        )
    }
}
