/*
 * Returns the identifier of the JVM's default time zone, such as "America/New_York", through a
 * shared INSTANCE that acts as a function of SafeWithTimeoutProContext. invoke calls
 * getTimeZoneId, and both update companion counters whose parity guards throws.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.TimeZone

internal class TimeZoneIdLambda internal constructor() : (SafeWithTimeoutProContext) -> String {

    companion object {
        // Opaque state counters
        private var stateCounterA = 1
        private var stateCounterB = 1
        private var stateCounterC = 0
        private var stateCounterD = 0

        @JvmField
        val INSTANCE: TimeZoneIdLambda = TimeZoneIdLambda()

        /**
         * INSTANCE is created before this block runs. 1 + 15 = 16 is even, so no exception is
         * thrown.
         */
        init {
            val i = stateCounterA + 15
            stateCounterD = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    fun getTimeZoneId(context: SafeWithTimeoutProContext): String {
        val i = stateCounterC + 1
        stateCounterB = i % 128

        val zone: TimeZone = TimeZone.getDefault()
        val id: String = zone.id

        val i2 = stateCounterC + 17
        stateCounterB = i2 % 128
        if (i2 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return id
    }

    override fun invoke(context: SafeWithTimeoutProContext): String {
        // stateCounterB stays odd, so i is even (for example 1 + 125 = 126), module is 0 and the
        // throw is skipped. getTimeZoneId then computes 126 + 17 = 143, which is odd and stored as
        // 15.
        val i = stateCounterB + 125
        stateCounterC = i % 128

        val module = i % 2
        val id = getTimeZoneId(context)
        if (module != 0) {
            throw ArithmeticException("/ by zero")
        }
        return id
    }
}
