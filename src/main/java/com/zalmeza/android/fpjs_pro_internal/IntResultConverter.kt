/*
 * Turns an integer outcome into a signal result: success keeps the value, and any failure becomes
 * Failed with no detail.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Maps an integer outcome to a signal result under its tag.
 */
object IntResultConverter {
    /**
     * The tag is computed once, when the object is first used.
     */
    private val tag = StringTable.IntConverterStrings.tag()

    @JvmStatic
    fun convert(p: Outcome<Int, Throwable>): SignalResult<Int> {
        return when (p) {
            is Success -> SignalResult.Success(tag, p.value.toInt())
            is Failure -> SignalResult.Failure(tag, null, SignalError.Reason.Failed)
        }
    }
}
