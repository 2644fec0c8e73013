/*
 * Does the same for an Int result: success passes the value through with the field computed once
 * from pC2922.component1, and any failure gives null data with
 * component8T18414.component9.component5.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object getContextMenuInfoA21117E7283 {
    private val vD14832N6715 = pC2922.component1.vD14832N6715()

    @JvmStatic
    fun component9(result: setTopP6481<Int, Throwable>): getLeftK29400<Int> = when (result) {
        is sG29839 -> getLeftK29400.vD14832N6715(
            vD14832N6715,
            result.setPivotYN16904
        )

        is N14263A23323 -> getLeftK29400.component5(
            vD14832N6715,
            null,
            component8T18414.component9.component5
        )
    }
}
