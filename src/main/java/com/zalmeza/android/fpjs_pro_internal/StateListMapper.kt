/*
 * Encodes RandomSource values as integers in list order and always returns a success result with
 * the LocationPermissions name.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StateListMapper {

    private val tag = NamedConstants.LocationPermissions.value

    fun toBinaryList(list: List<RandomSource>): Result<List<Int>> {
        return Result.Success(
            name = tag,
            value = list.map {
                // The when is exhaustive, so a new RandomSource value won't compile until it gets
                // a code here.
                when (it) {
                    RandomSource.Primary -> 0
                    RandomSource.Secondary -> 1
                }
            }
        )
    }
}
