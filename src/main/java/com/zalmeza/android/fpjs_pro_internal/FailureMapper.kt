/*
 * Converts an Outcome holding an Int or a Throwable into a Result under one shared key, keeping
 * the value on success and sorting failures into two error types.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object FailureMapper {
    private val failureKey: String = NamedConstants.FailureKey.value

    @JvmStatic
    fun map(result: Outcome<Int, Throwable>): Result<Int> = when (result) {
        is SuccessResult -> Result.Success(failureKey, result.value)
        is Err -> {
            val throwable = result.value
            // Only the throwable and its direct cause are checked, so a CancellationError nested
            // two levels deep maps to Generic.
            val isCancellation = throwable is CancellationError ||
                throwable.cause is CancellationError
            val errorType = if (isCancellation) StatusCode.Problem.Specific
            else StatusCode.Problem.Unspecified
            Result.Err(failureKey, null, errorType)
        }
    }
}
