/*
 * Turns a version string into a Result labelled with one fixed tag. A non-empty string
 * comes back as a Success holding the string unchanged, while null or empty gives a Failure.
 */
package com.zalmeza.android.fpjs_pro_internal

object TagFactory {
    // Guard counters kept in step across calls.
    private var lastSum = 0
    private var seed = 0
    private var step = 1
    private var seedCheck = 1
    /**
     * Read once, when the object is first used, and shared by every result.
     */
    private val tag: String = NamedConstants.TimeZone.value

    init {
        val sum = (seed and 0x25) + (seed or 0x25)
        seedCheck = sum % 128
        if (sum % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val failure = 36 / 0
        }
    }

    @JvmStatic
    fun fromString(version: String?): Result<String> {
        val next = step + 63
        lastSum = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // Both null and "" take the Failure path with the EmptyValue cause, and no value is
        // attached.
        if (!version.isNullOrEmpty()) {
            step = (lastSum + 1) % 128
            val success = Result.Success(name = tag, value = version)
            val sum = ((lastSum or 0x57) shl 1) - (lastSum xor 0x57)
            step = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
            return success
        }
        val sum = ((step or 0x5d) shl 1) - (step xor 0x5d)
        lastSum = sum % 128
        return Result.Err(tag, null, StatusCode.Problem.Specific)
    }
}
