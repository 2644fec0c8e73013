/*
 * Converts an Int outcome into a tagged Reading: a success keeps its value, and any error becomes
 * a generic internal error.
 */
package com.zalmeza.android.fpjs_pro_internal

object IntResultAdapter {

    private val tag = StringTable.ContextMenuInfo.tag()

    @JvmStatic
    fun toNullableIntTask(p: Outcome<Int, Throwable>): Reading<Int> = when (p) {
        is SuccessResult -> Reading.Success(tag, p.value as Int)
        is Err -> {
            Reading.Error(
                tag,
                reason = ErrorReason.Generic.Internal
            )
        }

    }
}
