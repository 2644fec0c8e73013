/*
 * Maps an Int outcome to a tagged Reading, keeping the value on success and reporting any failure
 * as a generic internal error.
 */
package com.zalmeza.android.fpjs_pro_internal

object IntResultMapper2 {

    private val tag = StringTable.ActionTag.tag()

    @JvmStatic
    fun toReading(p: Outcome<Int, Throwable>): Reading<Int> = when (p) {
        is SuccessResult -> Reading.Success(tag, p.value)
        is Err -> Reading.Error(
            tag,
            reason = ErrorReason.Generic.Internal
        )
    }

}
