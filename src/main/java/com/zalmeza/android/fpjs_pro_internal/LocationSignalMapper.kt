/*
 * Converts a result carrying an a_2 into Result holding a string-keyed map. On success it
 * reads a Location, a Boolean, a list and a Long from the a_2, the last three through a_2.D8871
 * calls. The Boolean, whether setPivotYN16904() is non-empty and whether the location is non-null
 * then choose one of five outcomes. Two outcomes build a map, with component4S4936 or
 * setScrollXT29053. The other three pair null data with a StatusCode.Problem object,
 * and a failed input gets the same result as the last branch.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location

internal object LocationSignalMapper {
    /**
     * Computed once at object initialization and passed first in every outcome, success or
     * failure.
     */
    private val name = NamedConstants.kP9958.value

    @JvmStatic
    fun map(result: Outcome<a_2, Throwable>): Result<Map<String, Any>> =
        when (result) {
            is SuccessResult -> {
                val data = result.value
                val location: Location? = data.vD14832N6715()

                val flagKey1 = RandomSource.nextValue()
                val flagKey2 = RandomSource.nextValue()
                val flagKey3 = RandomSource.nextValue()
                // Each D8871 call takes fresh values from RandomSource.nextValue(): three stored
                // and one inline, passed in the order second, first, fourth, third, together with
                // the data array and two integer constants. The result is cast, so an unexpected
                // type throws instead of reaching a branch.
                val isEnabled = a_2.D8871(
                    953554090, flagKey2, arrayOf<Any?>(data), flagKey1, -953554088,
                    RandomSource.nextValue(), flagKey3
                ) as Boolean

                val listKey1 = RandomSource.nextValue()
                val listKey2 = RandomSource.nextValue()
                val listKey3 = RandomSource.nextValue()
                // The list from this call is passed to the map builders but never decides the
                // branch.
                val entries = a_2.D8871(
                    -701066148, listKey2, arrayOf<Any?>(data), listKey1, 701066148,
                    RandomSource.nextValue(), listKey3
                ) as List<*>

                val timeKey1 = RandomSource.nextValue()
                val timeKey2 = RandomSource.nextValue()
                val timeKey3 = RandomSource.nextValue()
                val time = a_2.D8871(
                    1047713850, timeKey2, arrayOf<Any?>(data), timeKey1, -1047713847,
                    RandomSource.nextValue(), timeKey3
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
                    Result.Success(
                        name,
                        map
                    )
                } else if (isEnabled && hasEntries) {
                    // Example: flag true and entries present but location null land here. The map
                    // is built from entries, time and details only and returned with
                    // StatusCode.Problem.FlaggedError.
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
                    Result.Err(
                        name,
                        map,
                        StatusCode.Problem.FlaggedError
                    )
                } else if (!isEnabled && hasEntries) {
                    // Entries present with the flag false give Specific, the problem
                    // BooleanOutcomeMapper also uses.
                    Result.Err(
                        name,
                        null,
                        StatusCode.Problem.Specific
                    )
                } else if (isEnabled) {
                    // Flag true and no entries give CodedError, whatever the location.
                    Result.Err(
                        name,
                        null,
                        StatusCode.Problem.CodedError
                    )
                } else {
                    // Flag false and no entries end like a failed input.
                    Result.Err(
                        name,
                        null,
                        StatusCode.Problem.Unspecified
                    )
                }
            }

            is Err -> Result.Err(
                name,
                null,
                StatusCode.Problem.Unspecified
            )
        }
}
