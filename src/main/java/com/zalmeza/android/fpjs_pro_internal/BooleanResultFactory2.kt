/*
 * Converts a nullable boolean reading into a Result under one fixed tag, keeping the boolean
 * itself rather than a string.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Factory to create result value from a nullable boolean.
 */
internal object BooleanResultFactory2 {
    private val flagTag = NamedConstants.Plain.value

    /**
     * @param value fetched and nullable value
     * @return Result where is value is [Outcome.Success] with passed value
     * if fetched value isn't null. Else if value is null then [Outcome.Failure]
     * with a null value.
     */
    @JvmStatic
    fun fromBoolean(value: Boolean?): Result<Boolean> {
        return if (value != null) {
            Result.Success(flagTag, value)
        } else {
            // Null becomes a Failure with no value and the default source, so a missing reading
            // stays distinct from false.
            Result.Err(flagTag, null, StatusCode.Problem.Specific)
        }
    }
}
