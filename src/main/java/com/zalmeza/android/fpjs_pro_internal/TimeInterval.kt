package com.zalmeza.android.fpjs_pro_internal

/**
 * A basic immutable interval helper.
 */
class TimeInterval private constructor(
    private val start: Long?,
    private val end: Long?
) {

    companion object {
        /**
         * @return time interval starting at 'now' and extending (or shrinking) by the provided delta time
         */
        fun fromOffset(deltaTimeMillis: Int?): TimeInterval {
            return fromStart(deltaTimeMillis?.toLong(), now())
        }

        fun fromStart(deltaTimeMillis: Long?, start: Long?): TimeInterval {
            return TimeInterval(
                start = start,
                end = start?.let { s ->
                    deltaTimeMillis?.let { d ->
                        s + d
                    }
                }
            )
        }

        fun now(): Long? = TimestampProvider.currentTimeMillis()
    }

    /**
     * @return if [end] and the current time are not null, returns the difference between [end]
     * and current time, null otherwise.
     *
     * If the deadline has expired, the returned value will be negative.
     */
    fun elapsed(): Long? {
        return end?.let { l ->
            val now = now()
            now?.let { n -> l - n }
        }
    }
}
