/*
 * Maps an outcome holding a list of ints to a tagged result, passing the list through on success
 * and classifying a failure by exception type.
 */
package com.zalmeza.android.fpjs_pro_internal

object ListResultMapper {
    private val tag = NamedConstants.Signatures.value

    @JvmStatic
    fun toListResult(outcome: Outcome<List<Int>, Throwable>): Result<List<Int>> {
        return when (outcome) {
            is SuccessResult -> Result.Success(tag, outcome.value)
            is Err -> {
                // The exception itself or its direct cause picks the error kind.
                val kind = when {
                    // Checks run in order, so an exception that is a CheckException with a
                    // NativeBridgeException cause maps to Other. Causes deeper than one level are
                    // not inspected and fall to Unknown.
                    outcome.value is CheckException || outcome.value.cause is CheckException ->
                        StatusCode.Problem.Unspecified
                    outcome.value is NativeBridgeException || outcome.value.cause is NativeBridgeException ->
                        StatusCode.Problem.CodedError
                    outcome.value is ByteArrayAllocationException || outcome.value.cause is ByteArrayAllocationException ->
                        StatusCode.Problem.FlaggedError
                    else -> StatusCode.Problem.Unspecified
                }
                Result.Err(tag, null, kind)
            }
        }
    }
}
