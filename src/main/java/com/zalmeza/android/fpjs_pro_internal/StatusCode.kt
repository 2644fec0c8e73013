/*
 * Models status results as a sealed hierarchy: Success has code 0 and four Problem objects have
 * codes -1 to -4, each equal only to itself and hashing to a fixed constant. The companion holds a
 * call counter and a cached free-memory value, and sampleFreeMemory reads and updates both on
 * every call.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Status codes, each carrying an integer code.
 */
sealed class StatusCode(open val code: Int) {
    object Success : StatusCode(0) {
        override fun equals(other: Any?): Boolean = other is Success
        override fun hashCode(): Int = 1760430767
        override fun toString(): String = "D8871"
    }

    /**
     * Problem makes code final, so its subclasses can set it only through the constructor
     * argument.
     */
    sealed class Problem(final override val code: Int) : StatusCode(code) {
        object Unspecified : Problem(-1) {
            override fun equals(other: Any?): Boolean = other is Unspecified
            override fun hashCode(): Int = -857063736
            override fun toString(): String = "component5"
        }

        object Specific : Problem(-2) {
            override fun equals(other: Any?): Boolean = other is Specific
            override fun hashCode(): Int = 988138177
            override fun toString(): String = "component9"
        }

        object CodedError : Problem(-3) {
            override fun equals(other: Any?): Boolean = other is CodedError
            override fun hashCode(): Int = 988138178
            override fun toString(): String = "D8871"
        }

        object FlaggedError : Problem(-4) {
            override fun equals(other: Any?): Boolean = other is FlaggedError
            override fun hashCode(): Int = 988138179
            override fun toString(): String = "vD14832N6715"
        }
    }

    companion object {
        @JvmField
        var callCount = 0

        @JvmField
        var cachedFreeMemory = 0

        /**
         * Returns the runtime's free memory, re-read only once every 9999929 calls.
         */
        @JvmStatic
        fun sampleFreeMemory(): Int {
            // The check uses the count from before the increment, so memory is re-read on the
            // first call (count 0), then at counts 9999929, 19999858 and so on; every other call
            // returns the cached value.
            val shouldResample = callCount % 9999929 == 0
            callCount++

            if (shouldResample) {
                val runtime = Runtime.getRuntime()
                cachedFreeMemory = runtime.freeMemory().toInt()
            }

            return cachedFreeMemory
        }
    }
}
