/*
 * Converts a String success-or-failure result into getLeftK29400: success passes its string
 * through with component5_3, and any failure drops its Throwable and gives null data with
 * component8T18414.component9.component5.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object getContextMenuInfoA21117 {
    private val component5_3 = pC2922.getContextMenuInfo.vD14832N6715()

    @JvmStatic
    fun setPivotYN16904(result: setTopP6481<String, Throwable>): getLeftK29400<String> = when (result) {
        is sG29839 -> getLeftK29400.vD14832N6715(
            component5_3,
            result.setPivotYN16904
        )

        is N14263A23323 -> getLeftK29400.component5(
            component5_3,
            null,
            component8T18414.component9.component5
        )
    }
}
