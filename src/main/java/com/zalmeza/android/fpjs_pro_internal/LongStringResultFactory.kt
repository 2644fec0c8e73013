/*
 * Converts a nullable long reading into a Result under one fixed attribute key, turning a
 * present value into its decimal string, for example 42 into "42".
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Factory to create a string result from a nullable long value.
 */
internal object LongStringResultFactory {

    /**
     * Resolved once when the object is initialized, so every outcome from this factory shares the
     * same key.
     */
    private val stringKey = NamedConstants.entries.value

    /**
     * @param value fetched and nullable value
     * @return [Outcome.Success] with the value as a string if it isn't null,
     * else [Outcome.Failure] with a null value.
     */
    @JvmStatic
    fun fromLong(value: Long?): Result<String> {
        return if (value != null) {
            Result.Success(name = stringKey, value = value.toString())
        } else {
            Result.Err(name = stringKey, value = null, info = StatusCode.Problem.Specific)
        }
    }
}
