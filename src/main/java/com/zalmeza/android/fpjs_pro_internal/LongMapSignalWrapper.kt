package com.zalmeza.android.fpjs_pro_internal

internal object LongMapSignalWrapper {

    private val tag: String = NamedConstants.LongMapTag.value
    private var stateA = 1
    private var stateB = 1
    private var stateC = 0
    private var stateD = 0

    // Opaque counter bookkeeping run once when the object is loaded.
    init {
        val seeded = stateA + 77
        stateD = seeded % 128
        seeded % 2
    }

    fun wrapLongMap(values: Map<String, Long>): Result<Map<String, Long>> {
        2 % 2
        val signal: Result<Map<String, Long>> = Result.Success(tag, values)
        val next = stateB + 89
        stateC = next % 128
        next % 2
        return signal
    }
}
