/*
 * Reads the global automatic time zone setting through the content resolver that TimeZoneSource
 * provides and returns the stored integer. invoke delegates to getAutoTimeZoneSetting, and both
 * share counters whose parity chooses between the reading path and paths that throw.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.provider.Settings

internal class AutoTimeZoneSettingLambda(
    private val source: TimeZoneSource
) : Function0<Int?> {

    override fun invoke(): Int? {
        val i = stateCounterB
        val i2 = (i xor 0x1b) + ((i and 0x1b) shl 1)
        stateCounterA = i2 % 128
        val setting = getAutoTimeZoneSetting()
        val i3 = stateCounterB
        val i4 = ((i3 or 0x53) shl 1) - (i3 xor 0x53)
        stateCounterA = i4 % 128
        return setting
    }

    fun getAutoTimeZoneSetting(): Int? {
        // stateCounterA starts at 0 and is only ever set to an odd stateCounterB plus 27 or 83, so
        // it stays even. That makes i odd (for example 28 + 27 = 55), which takes the reading
        // branch.
        val i = (stateCounterA xor 0x1b) + ((stateCounterA and 0x1b) shl 1)
        stateCounterB = i % 128
        if (i % 2 != 0) {
            // !! throws when getResolver returns null, and getInt throws
            // Settings.SettingNotFoundException if the setting is absent.
            val resolver = TimeZoneSource.getResolver(source)!!
            val settingInt: Int? = Settings.Global.getInt(resolver, "auto_time_zone")
            val i2 = (stateCounterA and 0x31) + (stateCounterA or 0x31)
            stateCounterB = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
            return settingInt
        }
        val resolver = TimeZoneSource.getResolver(source)!!
        Settings.Global.getInt(resolver, "auto_time_zone")
        throw NullPointerException()
    }

    companion object {
        // Opaque state counters
        private var stateCounterA: Int = 0
        private var stateCounterB: Int = 1
    }
}
