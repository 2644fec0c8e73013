/*
 * Maps a nullable Int to a Signal and passes the number through unchanged, so zero is still a
 * value; only null becomes missing with reason Unavailable.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntSignalMapper {

    private val key = StringPool.IntSignalKey.value()

    @JvmStatic
    fun toSignal(value: Int?): Signal<Int> {
        return if (value != null) {
            Signal.Value(
                key = key,
                value = value
            )
        } else {
            Signal.Missing(
                key = key,
                defaultValue = null,
                reason = SignalError.Reason.Unavailable,
            )
        }
    }

}
