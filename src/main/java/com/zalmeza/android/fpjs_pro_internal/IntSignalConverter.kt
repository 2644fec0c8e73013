/*
 * Wraps an integer outcome in a signal result tagged with a key computed once, when the object is
 * initialized.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntSignalConverter {
    private val tag = NamedConstants.BatteryCurrent.value

    /**
     * Converts an [Outcome] to [Result]
     * */
    fun toResult(result: Outcome<Int, Throwable>): Result<Int> {
        // An Err keeps no detail of its throwable, only reason Thrown; any other Outcome throws.
        return if (result is SuccessResult) {
            Result.Success(tag, result.value)
        } else if (result is Err) {
            Result.Err(tag, null, StatusCode.Problem.Unspecified)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
