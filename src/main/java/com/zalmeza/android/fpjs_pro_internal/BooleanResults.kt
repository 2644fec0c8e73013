/*
 * Maps a Boolean-or-Throwable outcome to a PowerSaveMode result; success keeps the Boolean, while
 * any failure becomes an Unknown failure with a null value.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object BooleanResults {

    private val name = NamedConstants.PowerSaveMode.value

    @JvmStatic
    fun toResult(outcome: Outcome<Boolean, Throwable>): Result<Boolean?> = when (outcome) {
        is SuccessResult -> Result.Success(name, outcome.value)
        is Err -> {
            val e = outcome.value
            Result.Err(name, null, StatusCode.Problem.Unspecified)
        }
    }
}
