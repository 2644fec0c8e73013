/*
 * Turns a nullable long into a string signal result.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Maps a nullable long to a signal result under its tag; null gives a failure.
 */
object LongResultMapper {
    private val tag = StringTable.TokenStrings.tag()

    @JvmStatic
    fun toResult(p0: Long?): SignalResult<String> {
        return if (p0 == null) {
            SignalResult.Failure(tag, null, SignalError.Reason.Failed)
        } else SignalResult.Success(tag, p0.toString())
    }
}
