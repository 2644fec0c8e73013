/*
 * Converts a Boolean result whose failure type is ce.component5 into getLeftK29400. Success passes
 * the Boolean through. On failure, the error's subtype picks the constant paired with null data.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object getKeepScreenOn {
    private val vD14832N6715 = pC2922.component8T18414.vD14832N6715()

    /**
     * Example: a ce.component5.setPivotYN16904 failure gives D8871, and any subtype other than the
     * two listed gives component5.
     */
    @JvmStatic
    fun component5(result: setTopP6481<Boolean, ce.component5>): getLeftK29400<Boolean> =
        when (result) {
            is sG29839 -> getLeftK29400.vD14832N6715(
                vD14832N6715,
                result.setPivotYN16904
            )

            is N14263A23323 -> when (result.D8871) {
                is ce.component5.component5_2 -> getLeftK29400.component5(
                    vD14832N6715,
                    null,
                    component8T18414.component9.component9_2
                )

                is ce.component5.setPivotYN16904 -> getLeftK29400.component5(
                    vD14832N6715,
                    null,
                    component8T18414.component9.D8871
                )

                else -> getLeftK29400.component5(
                    vD14832N6715,
                    null,
                    component8T18414.component9.component5
                )
            }
        }
}
