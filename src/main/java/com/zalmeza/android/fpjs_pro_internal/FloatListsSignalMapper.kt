/*
 * Wraps the holder's nested float lists in a Signal, or marks the signal missing and Unavailable
 * when there are none.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object FloatListsSignalMapper {

    private val key = StringPool.FloatListsSignalKey.value()

    @JvmStatic
    fun toSignal(holder: FloatListsHolder): Signal<List<List<Float>>> {
        // Only the outer list is tested, so [[]] still counts as a value.
        return if (holder.lists().isNotEmpty()) {
            Signal.Value(
                key = key,
                value = holder.lists()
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
