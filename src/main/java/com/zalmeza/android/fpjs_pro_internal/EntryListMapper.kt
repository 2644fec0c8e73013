/*
 * Turns the outcome of an entry lookup into a tagged JSON-style result. On success each entry
 * becomes a three-key map. On failure the result carries no value and a reason chosen from the
 * failure's type.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.ResultTypes.FailureReason

internal object EntryListMapper {
    private val tag = NamedConstants.EntryListTag.value

    /**
     * Runs when the object is first accessed, after tag has already been computed.
     */
    init {
        Initializer.initialize()
        Initializer.initialize()
    }

    @JvmStatic
    fun convert(
        response: Outcome<List<EntrySource.Entry>, EntrySource.Failure>
    ): Result<List<Map<String, Any>>> {
        return when (response) {
            is SuccessResult -> {
                // Each entry becomes a map with exactly three keys, kept in insertion order, so an
                // empty entry list gives an empty list of maps.
                @Suppress("UNCHECKED_CAST")
                Result.Success(
                    tag,
                    (response.value as List<EntrySource.Entry>).map { entry ->
                        mapOf(
                            NamedConstants.EntryFirstKey.value to entry.firstValue(),
                            NamedConstants.EntrySecondKey.value to entry.secondValue(),
                            NamedConstants.EntryThirdKey.value to entry.thirdValue()
                        )
                    }
                )
            }

            is Err -> {
                // The value is always null here, and only a Suspicious failure maps to
                // SuspiciousDevice; every other failure type falls through to UnknownError.
                Result.Err(
                    tag,
                    value = null,
                    info = when (response.value) {
                        is EntrySource.Failure.Suspicious -> {
                            FailureReason.SuspiciousDevice
                        }

                        else -> {
                            FailureReason.UnknownError
                        }
                    }
                )
            }
        }
    }
}
