/*
 * Converts a nullable long reading into an Outcome under one fixed attribute key, turning a
 * present value into its decimal string, for example 42 into "42".
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Factory to create a string result from a nullable long value.
 */
internal object ResultFactory {

    /**
     * Resolved once when the object is initialized, so every outcome from this factory shares the
     * same key.
     */
    private val stringKey = StringTable.entries.getString()

    /**
     * @param value fetched and nullable value
     * @return [Outcome.Success] with the value as a string if it isn't null,
     * else [Outcome.Failure] with a null value.
     */
    @JvmStatic
    fun fromLong(value: Long?): Outcome<String> {
        return if (value != null) {
            Outcome.Success(attribute = stringKey, value = value.toString())
        } else {
            Outcome.Failure(attribute = stringKey, value = null, source = MemorySample.Source.Default)
        }
    }
}
