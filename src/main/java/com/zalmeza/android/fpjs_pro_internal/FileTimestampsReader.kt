/*
 * Collects three timestamps for each path the collector supplies and returns them keyed by the
 * path's id. invoke runs the native gate's check before each read. It stores null when a read gives
 * nothing, and otherwise builds an array from the first timestamp and two more obtained through
 * FileTimestamps.dispatch. Any throwable is caught in an Err and rethrown, so callers see the
 * original exception.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps.FileTimestamps

internal class FileTimestampsReader(
    private val collector: FileTimestampsCollector
) : Function0<Map<String, Array<Long?>?>> {
    @Suppress("MagicNumber")
    override fun invoke(): Map<String, Array<Long?>?> {
        val result: Outcome<Map<String, Array<Long?>?>, Throwable> = try {
            // LinkedHashMap keeps paths in collector order; if two paths share an id, the later
            // one overwrites the earlier entry.
            val timestampsByKey = LinkedHashMap<String, Array<Long?>?>()
            for (path in collector.paths) {
                val key = path.id().toString()
                val reader = collector.reader
                val location = path.text()
                // The check runs before every read, so a failure partway through aborts the whole
                // call and discards the entries already gathered.
                if (!ReadGate.isOpen()) {
                    throw CheckException()
                }
                val timestamps = reader.component9(location)
                timestampsByKey[key] = if (timestamps == null) {
                    null
                } else {
                    val first = timestamps.firstTimestamp()
                    // The remaining timestamps are read through the dispatcher
                    val secondSeed = SeedSource.next()
                    val secondLastSeed = SeedSource.next()
                    val second = FileTimestamps.dispatch(
                        secondSeed, SeedSource.next(), -1066069378, SeedSource.next(),
                        1066069378, arrayOf<Any?>(timestamps), secondLastSeed
                    ) as Long
                    val thirdSeed = SeedSource.next()
                    val thirdLastSeed = SeedSource.next()
                    val third = FileTimestamps.dispatch(
                        thirdSeed, SeedSource.next(), 77915920, SeedSource.next(),
                        -77915919, arrayOf<Any?>(timestamps), thirdLastSeed
                    ) as Long
                    arrayOf<Long?>(first, second, third)
                }
            }
            SuccessResult(timestampsByKey)
        } catch (e: Throwable) {
            Err(e)
        }
        return when (result) {
            is SuccessResult -> result.value
            is Err -> throw result.value
        }
    }
}
