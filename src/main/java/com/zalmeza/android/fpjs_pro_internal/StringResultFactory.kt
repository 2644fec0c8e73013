/*
 * Wraps an optional string in a Result tagged with this object's source tag, turning a
 * missing value into a NotAvailable failure without a value. Each call updates private counters,
 * but no path in fromString throws.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.NamedConstants.AndroidId

object StringResultFactory {
    private val sourceTag = AndroidId.value

    // Opaque state counters
    private var stateCounterA: Int = 0
    private var stateCounterB: Int = 0
    private var stateCounterC: Int = 1
    private var stateCounterD: Int = 1

    /**
     * With stateCounterA at 0 the sum is 0 + 0x63 = 99, which is odd, so initialisation never
     * throws.
     */
    init {
        val i = stateCounterA
        val i1 = (i xor 0x63) + ((i and 0x63) shl 1)
        stateCounterD = i1 % 128
        if (i1 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    @JvmStatic
    fun fromString(
        value: String?
    ): Result<String> {
        val i = stateCounterB + 27
        stateCounterC = i % 128
        // The empty string "" fails just like null, so callers never receive a Success with an
        // empty value.
        return if (value.isNullOrEmpty()) {
            val i1 = stateCounterC + 63
            stateCounterB = i1 % 128
            Result.Err(
                name = sourceTag,
                value = null,
                info = StatusCode.Problem.Specific
            )
        } else {
            val i1 = ((stateCounterC or 0x5d) shl 1) - (stateCounterC xor 0x5d)
            stateCounterB = i1 % 128
            val success: Result<String> = Result.Success(
                name = sourceTag,
                value = value
            )
            val i2 = (stateCounterC xor 0x51) + ((stateCounterC and 0x51) shl 1)
            stateCounterB = i2 % 128
            success
        }
    }
}
