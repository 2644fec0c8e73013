/*
 * Holds one process-wide concurrent map from String keys to Long values and hands it out through
 * the map getter, which rolls two counters on each read. StringDecoder's store methods reach this
 * map by reflection.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.ConcurrentHashMap

object LongCache {
    private var getterCount: Int = 0
    private var accessCount: Int = 1
    private var lastAccess: Int = 1
    private var initCount: Int = 0

    init {
        val step = lastAccess + 51
        initCount = step % 128
        if (step % 2 != 0) {
            val unreachable = 4 / 0
        }
    }

    /**
     * Both branches return the same backing map, so every caller shares one instance.
     */
    val map : MutableMap<String, Long>
        get() {
            val count = getterCount
            val step = count + 0x4d
            val bucket = step % 128
            accessCount = bucket
            val result: MutableMap<String, Long>
            if (step % 2 == 0) {
                result = cache
                val unreachable = 83 / 0
            } else {
                result = cache
            }
            val next = bucket + 0x27
            getterCount = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

    /**
     * ConcurrentHashMap lets several threads put without outside locking, and it rejects null keys
     * and values.
     */
    private val cache: MutableMap<String, Long> = ConcurrentHashMap()
}
