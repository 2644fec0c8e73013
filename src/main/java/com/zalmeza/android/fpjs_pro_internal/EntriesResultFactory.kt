/*
 * Wraps the primary lists from ListHolder in a Result under a fixed key, and reports a
 * NoValue failure when there are no lists.
 */
package com.zalmeza.android.fpjs_pro_internal

object EntriesResultFactory {
    private val tag = StringValue.Accelerometer.value

    @JvmStatic
    fun createEntries(response: ListHolder): Result<List<List<Float>>> {
        val list = response.primaryLists

        // Only emptiness counts as failure; a non-empty list succeeds even if its inner lists are
        // empty.
        return if (list.isEmpty()) {
            Result.Err(
                tag,
                null,
                StatusCode.Problem.Specific
            )
        } else {
            Result.Success(
                tag,
                list
            )
        }
    }
}
