/*
 * Maps a Boolean outcome to a tagged Reading; a null success value becomes an internal error.
 */
package com.zalmeza.android.fpjs_pro_internal

object BooleanResultMapper2 {

    private val tag = StringTable.SetAutofillHints.tag()

    @JvmStatic
    fun toReading(p: Outcome<Boolean, Throwable>): Reading<Boolean> {
        return when (p) {
            is SuccessResult -> p.value?.let {
                Reading.Success(tag, it)
            } ?: Reading.Error(
                tag,
                reason = ErrorReason.Generic.Internal
            )

            is Err -> if (p.value is CheckException || p.value.cause is CheckException) {
                Reading.Error(
                    tag,
                    reason = ErrorReason.Generic.Cancelled
                )
            } else {
                Reading.Error(
                    tag,
                    reason = ErrorReason.Generic.Internal
                )
            }
        }
    }
}
