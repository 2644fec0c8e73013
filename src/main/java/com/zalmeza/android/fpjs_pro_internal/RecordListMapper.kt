/*
 * Converts the outcome of a record collection into a tagged JSON-style result. On success,
 * toSignalMap turns every Record into a signal map. On failure, the thrown error or its direct
 * cause decides the failure reason. toSignalMap fills a map with four entries that are always
 * present and up to ten optional ones, several of which are read through Record.dispatch using
 * values from DispatchSeed.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.ResultTypes.FailureReason

internal object RecordListMapper {

    private val tag = NamedConstants.RecordListTag.value

    @JvmStatic
    fun convert(response: Outcome<List<Record>, Throwable>): Result<List<Map<String, Any>>> {
        return when (response) {
            is SuccessResult -> {
                val data = response.value.map {
                    it.toSignalMap()
                }
                Result.Success(tag, data)
            }

            is Err -> {
                val error = response.value
                Result.Err(
                    tag,
                    value = null,
                    info = when {
                        // Only the error and its immediate cause are examined, so a CheckException
                        // nested two levels deep falls through to the later branches.
                        // CheckException is tested first, so a SeedException whose cause is a
                        // CheckException maps to SuspiciousDevice.
                        error is CheckException || error.cause is CheckException -> {
                            FailureReason.SuspiciousDevice
                        }

                        error is SeedException || error.cause is SeedException -> {
                            FailureReason.FingerPrinterCheckFailed
                        }

                        else -> {
                            FailureReason.UnknownError
                        }
                    }
                )
            }
        }
    }

    /**
     * Each Record.dispatch call receives this record in a one-element array, and
     * DispatchSeed.next() is evaluated four times per call in left-to-right argument order. The
     * type lookup is cast to a non-null RecordType, so a null result there throws. The other
     * dispatched lookups are cast to nullable types and skipped when null.
     */
    private fun Record.toSignalMap(): Map<String, Any> {
        // buildMap iterates in insertion order, so keys come out in the order they are put below.
        // The type and the first three values are always present, and every later key is added
        // only when its value is non-null, so a record lacking one yields a shorter map rather
        // than a null entry.
        return buildMap {
            // Some values are read through the record's dispatcher
            put(
                NamedConstants.RecordTypeKey.value,
                (Record.dispatch(
                    DispatchSeed.next(), arrayOf<Any?>(this@toSignalMap), DispatchSeed.next(),
                    DispatchSeed.next(), -1536483914, 1536483917, DispatchSeed.next()
                ) as RecordType).value()
            )
            put(NamedConstants.RecordFirstKey.value, firstValue())
            put(NamedConstants.RecordSecondKey.value, secondValue())
            put(NamedConstants.RecordThirdKey.value, thirdValue())

            (Record.dispatch(
                DispatchSeed.next(), arrayOf<Any?>(this@toSignalMap), DispatchSeed.next(),
                DispatchSeed.next(), -545856655, 545856663, DispatchSeed.next()
            ) as Int?)?.let { put(NamedConstants.RecordFourthKey.value, it) }
            (Record.dispatch(
                DispatchSeed.next(), arrayOf<Any?>(this@toSignalMap), DispatchSeed.next(),
                DispatchSeed.next(), 238368274, -238368270, DispatchSeed.next()
            ) as Long?)?.let { put(NamedConstants.RecordFifthKey.value, it) }
            (Record.dispatch(
                DispatchSeed.next(), arrayOf<Any?>(this@toSignalMap), DispatchSeed.next(),
                DispatchSeed.next(), 763270220, -763270218, DispatchSeed.next()
            ) as String?)?.let { put(NamedConstants.RecordSixthKey.value, it) }
            (Record.dispatch(
                DispatchSeed.next(), arrayOf<Any?>(this@toSignalMap), DispatchSeed.next(),
                DispatchSeed.next(), 211291757, -211291752, DispatchSeed.next()
            ) as String?)?.let { put(NamedConstants.RecordSeventhKey.value, it) }
            (Record.dispatch(
                DispatchSeed.next(), arrayOf<Any?>(this@toSignalMap), DispatchSeed.next(),
                DispatchSeed.next(), 1037348057, -1037348051, DispatchSeed.next()
            ) as Int?)?.let { put(NamedConstants.RecordEighthKey.value, it) }
            // Values read directly, like this one, follow the same rule as the dispatched ones: a
            // null value leaves the key out.
            ninthValue()?.let {
                put(
                    NamedConstants.RecordNinthKey.value,
                    it
                )
            }
            (Record.dispatch(
                DispatchSeed.next(), arrayOf<Any?>(this@toSignalMap), DispatchSeed.next(),
                DispatchSeed.next(), 1123908727, -1123908727, DispatchSeed.next()
            ) as Int?)?.let { put(NamedConstants.RecordTenthKey.value, it) }
            eleventhValue()?.let { put(NamedConstants.RecordEleventhKey.value, it) }
            (Record.dispatch(
                DispatchSeed.next(), arrayOf<Any?>(this@toSignalMap), DispatchSeed.next(),
                DispatchSeed.next(), -1571093563, 1571093564, DispatchSeed.next()
            ) as Int?)?.let { put(NamedConstants.RecordTwelfthKey.value, it) }
            thirteenthValue()?.let { put(NamedConstants.RecordThirteenthKey.value, it) }
            fourteenthValue()?.let { put(NamedConstants.RecordFourteenthKey.value, it) }
        }
    }
}
