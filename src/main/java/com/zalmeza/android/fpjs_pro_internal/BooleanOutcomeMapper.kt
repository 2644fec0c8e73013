/*
 * Converts a Boolean result whose failure type is ce.component5 into Result. Success passes
 * the Boolean through. On failure, the error's subtype picks the constant paired with null data.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object BooleanOutcomeMapper {
    private val name = NamedConstants.component8T18414.value

    /**
     * Example: a ce.component5.setPivotYN16904 failure gives CodedError, and any subtype other than the
     * two listed gives Unspecified.
     */
    @JvmStatic
    fun map(result: Outcome<Boolean, ce.component5>): Result<Boolean> =
        when (result) {
            is SuccessResult -> Result.Success(
                name,
                result.value
            )

            is Err -> when (result.value) {
                is ce.component5.component5_2 -> Result.Err(
                    name,
                    null,
                    StatusCode.Problem.Specific
                )

                is ce.component5.setPivotYN16904 -> Result.Err(
                    name,
                    null,
                    StatusCode.Problem.CodedError
                )

                else -> Result.Err(
                    name,
                    null,
                    StatusCode.Problem.Unspecified
                )
            }
        }
}
