/*
 * Turns an optional Long into a string Result tagged with this object's source tag. A present
 * number becomes its decimal text, and null becomes a NotAvailable failure without a value.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.NamedConstants.LongResultTag

object LongResultFactory {
    // Opaque state counters
    private var stateCounterA: Int = 1
    private var stateCounterB: Int = 0
    private var stateCounterC: Int = 0

    private val sourceTag = LongResultTag.value

    private var stateCounterD: Int = 1

    /**
     * Properties and this block initialise in the order written. stateCounterB is 0 here, giving 0
     * + 0x79 = 121, which is odd, so the throw is skipped.
     */
    init {
        val i = (stateCounterB and 0x79) + (stateCounterB or 0x79)
        stateCounterD = i % 128
        if (i % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    @JvmStatic
    fun fromLong(value: Long?): Result<String> {
        val i = ((stateCounterA or 0x6b) shl 1) - (stateCounterA xor 0x6b)
        stateCounterC = i % 128
        return if (value == null) {
            val failure: Result<String> = Result.Err(
                name = sourceTag,
                value = null,
                info = StatusCode.Problem.Specific
            )
            val i1 = stateCounterA + 39
            stateCounterC = i1 % 128
            failure
        } else {
            val success: Result<String> = Result.Success(
                name = sourceTag,
                value = value.toString()
            )
            // stateCounterA is never reassigned, so this is always 1 + 61 = 62, which is even, and
            // the throw below never runs.
            val i1 = ((stateCounterA or 0x3d) shl 1) - (stateCounterA xor 0x3d)
            stateCounterC = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            success
        }
    }
}
