/*
 * Turns an integer outcome into a signal result: success keeps the value, and any failure becomes
 * Failed with no detail.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Maps an integer outcome to a signal result under its tag.
 */
object IntResultMapper {
    /**
     * The tag is computed once, when the object is first used.
     */
    private val tag = NamedConstants.BatteryVoltage.value

    @JvmStatic
    fun map(outcome: Outcome<Int, Throwable>): Result<Int> {
        return when (outcome) {
            is SuccessResult -> Result.Success(tag, outcome.value)
            is Err -> Result.Err(tag, null, StatusCode.Problem.Specific)
        }
    }
}
