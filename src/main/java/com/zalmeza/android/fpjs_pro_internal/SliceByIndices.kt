/*
 * Returns the names lying strictly between two given positions, for example indices [1, 4] give
 * the names at 2 and 3.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SliceByIndices(
    private val names: List<String>
) : (List<Int>) -> List<String> {
    override fun invoke(indices: List<Int>): List<String> {
        val startIndex = indices[0]
        val endIndex = indices[1]
        // Both bounds are exclusive.
        return names.slice((startIndex + 1)..(endIndex - 1))
    }
}
