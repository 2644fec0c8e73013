/*
 * Wraps the holder's nested float lists in a Result, or marks the signal missing and Unavailable
 * when there are none.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object FloatListsSignalMapper {

    private val key = NamedConstants.Gyroscope.value

    @JvmStatic
    fun toSignal(holder: ListHolder): Result<List<List<Float>>> {
        // Only the outer list is tested, so [[]] still counts as a value.
        return if (holder.secondaryLists.isNotEmpty()) {
            Result.Success(
                name = key,
                value = holder.secondaryLists
            )
        } else {
            Result.Err(
                name = key,
                value = null,
                info = StatusCode.Problem.Specific
            )
        }
    }

}
