/*
 * Does the same for an Int result: success passes the value through with the field computed once
 * from NamedConstants.component1, and any failure gives null data with
 * StatusCode.Problem.Unspecified.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntOutcomeMapper {
    private val name = NamedConstants.component1.value

    @JvmStatic
    fun map(result: Outcome<Int, Throwable>): Result<Int> = when (result) {
        is SuccessResult -> Result.Success(
            name,
            result.value
        )

        is Err -> Result.Err(
            name,
            null,
            StatusCode.Problem.Unspecified
        )
    }
}
