/*
 * Maps a nullable Long to a string Signal by writing the number in decimal, so 42L becomes "42";
 * null becomes a missing signal marked Unavailable.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object LongSignalMapper {

    private val key = StringPool.LongSignalKey.value()

    @JvmStatic
    fun toSignal(value: Long?): Signal<String> {
        return if (value != null) {
            Signal.Value(
                key = key,
                value = value.toString()
            )
        } else {
            Signal.Missing(
                key = key,
                defaultValue = null,
                reason = SignalError.Reason.Unavailable
            )
        }
    }

}
