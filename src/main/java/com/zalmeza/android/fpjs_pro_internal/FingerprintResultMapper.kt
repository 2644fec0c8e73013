/*
 * Converts an Outcome holding a map of values into a Result tagged with this object's
 * source tag. On success the map is kept, and any Throwable is replaced by a NotAvailable failure
 * that carries no value. The tag is computed once, when the object is initialised. Every call also
 * advances private static counters whose parity decides whether a branch reaches its throw.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.NamedConstants.Memory

object FingerprintResultMapper {
    private val sourceTag = Memory.value

    // Opaque state counters
    private var stateCounterA: Int = 0
    private var stateCounterB: Int = 0
    private var stateCounterC: Int = 1
    private var stateCounterD: Int = 1

    /**
     * Each "(a xor b) + ((a and b) shl 1)" form in this file equals a + b. With stateCounterA at 0
     * this gives 7, so stateCounterD becomes 7 and the odd value skips the throw.
     */
    init {
        val i = stateCounterA
        val i1 = (i xor 7) + ((i and 7) shl 1)
        stateCounterD = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun map(
        result: Outcome<Map<String, Any?>, Throwable>
    ): Result<Map<String, Any?>> {
        // Starting from stateCounterC = 1, this gives 1 + 51 = 52. Because stateCounterC stays
        // odd, stateCounterB is always even here.
        val i = stateCounterC + 51
        stateCounterB = i % 128
        return when (result) {
            is SuccessResult -> {
                val success: Result<Map<String, Any?>> = Result.Success(
                    name = sourceTag,
                    value = result.value
                )
                // Even stateCounterB plus 97 is odd (for example 52 + 97 = 149, stored as 21), so
                // this branch never throws and stateCounterC stays odd for the next call.
                val i1 = (stateCounterB and 0x61) + (stateCounterB or 0x61)
                stateCounterC = i1 % 128
                if (i1 % 2 == 0) {
                    throw NullPointerException()
                }
                success
            }

            is Err -> {
                val failure: Result<Map<String, Any?>> = Result.Err(
                    name = sourceTag,
                    value = null,
                    info = StatusCode.Problem.Specific
                )
                // This form equals stateCounterC + 3, which is even for odd stateCounterC, so the
                // throw is skipped and stateCounterC is left unchanged.
                val i1 = ((stateCounterC or 3) shl 1) - (stateCounterC xor 3)
                stateCounterB = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                failure
            }
        }
    }
}
