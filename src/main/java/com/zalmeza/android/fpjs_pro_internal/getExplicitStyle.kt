/*
 * Converts a result carrying an a_2 into getLeftK29400 holding a string-keyed map. On success it
 * reads a Location, a Boolean, a list and a Long from the a_2, the last three through a_2.D8871
 * calls. The Boolean, whether setPivotYN16904() is non-empty and whether the location is non-null
 * then choose one of five outcomes. Two outcomes build a map, with component4S4936 or
 * setScrollXT29053. The other three pair null data with a component8T18414.component9 constant,
 * and a failed input gets the same result as the last branch.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location

internal object getExplicitStyle {
    /**
     * Computed once at object initialization and passed first in every outcome, success or
     * failure.
     */
    private val D8871_2 = pC2922.kP9958.vD14832N6715()

    @JvmStatic
    fun component9(result: setTopP6481<a_2, Throwable>): getLeftK29400<Map<String, Any>> =
        when (result) {
            is sG29839 -> {
                val data = result.setPivotYN16904
                val location: Location? = data.vD14832N6715()

                val flagKey1 = pC2922.T9586V28869.component5()
                val flagKey2 = pC2922.T9586V28869.component5()
                val flagKey3 = pC2922.T9586V28869.component5()
                // Each D8871 call takes fresh values from T9586V28869.component5(): three stored
                // and one inline, passed in the order second, first, fourth, third, together with
                // the data array and two integer constants. The result is cast, so an unexpected
                // type throws instead of reaching a branch.
                val isEnabled = a_2.D8871(
                    953554090, flagKey2, arrayOf<Any?>(data), flagKey1, -953554088,
                    pC2922.T9586V28869.component5(), flagKey3
                ) as Boolean

                val listKey1 = pC2922.T9586V28869.component5()
                val listKey2 = pC2922.T9586V28869.component5()
                val listKey3 = pC2922.T9586V28869.component5()
                // The list from this call is passed to the map builders but never decides the
                // branch.
                val entries = a_2.D8871(
                    -701066148, listKey2, arrayOf<Any?>(data), listKey1, 701066148,
                    pC2922.T9586V28869.component5(), listKey3
                ) as List<*>

                val timeKey1 = pC2922.T9586V28869.component5()
                val timeKey2 = pC2922.T9586V28869.component5()
                val timeKey3 = pC2922.T9586V28869.component5()
                val time = a_2.D8871(
                    1047713850, timeKey2, arrayOf<Any?>(data), timeKey1, -1047713847,
                    pC2922.T9586V28869.component5(), timeKey3
                ) as Long

                val details = data.component8()
                // Branch choice uses this separate call on data, not the size of entries.
                val hasEntries = data.setPivotYN16904().isNotEmpty()

                // The outcome depends on the flag, on whether entries exist and on whether a location is known.
                if (isEnabled && hasEntries && location != null) {
                    val args = arrayOf<Any?>(
                        component4S4936.vD14832N6715.vD14832N6715(location, entries, time, details)
                    )
                    val mapKey1 = H16981.D8871()
                    val mapKey2 = H16981.D8871()
                    // The location-aware value goes in an args array, with four fresh
                    // H16981.D8871() values and two constants. Example: flag true, entries present
                    // and location known give this map through the two-argument factory.
                    val map = component4S4936.component9(
                        H16981.D8871(), mapKey1, mapKey2, 258631676, H16981.D8871(),
                        -258631676, args
                    ) as Map<String, Any>
                    getLeftK29400.vD14832N6715(
                        D8871_2,
                        map
                    )
                } else if (isEnabled && hasEntries) {
                    // Example: flag true and entries present but location null land here. The map
                    // is built from entries, time and details only and returned with
                    // component8T18414.component9.vD14832N6715.
                    val args = arrayOf<Any?>(
                        setScrollXT29053.component5.D8871(entries, time, details)
                    )
                    val mapKey1 = component8.vD14832N6715()
                    val mapKey2 = component8.vD14832N6715()
                    val mapKey3 = component8.vD14832N6715()
                    val map = setScrollXT29053.component9(
                        component8.vD14832N6715(), -1253173106, mapKey1, args, mapKey2,
                        1253173106, mapKey3
                    ) as Map<String, Any>
                    getLeftK29400.component5(
                        D8871_2,
                        map,
                        component8T18414.component9.vD14832N6715
                    )
                } else if (!isEnabled && hasEntries) {
                    // Entries present with the flag false give component9_2, the constant
                    // getKeepScreenOn also uses.
                    getLeftK29400.component5(
                        D8871_2,
                        null,
                        component8T18414.component9.component9_2
                    )
                } else if (isEnabled) {
                    // Flag true and no entries give D8871, whatever the location.
                    getLeftK29400.component5(
                        D8871_2,
                        null,
                        component8T18414.component9.D8871
                    )
                } else {
                    // Flag false and no entries end like a failed input.
                    getLeftK29400.component5(
                        D8871_2,
                        null,
                        component8T18414.component9.component5
                    )
                }
            }

            is N14263A23323 -> getLeftK29400.component5(
                D8871_2,
                null,
                component8T18414.component9.component5
            )
        }
}
