/*
 * Reads the battery status code from the owner's battery intent; a missing intent or extra becomes
 * -1, which throws.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class BatteryStatusReader(private val owner: BatteryDataSource) : () -> Int {
    override fun invoke(): Int {
        val status = owner.batteryIntent?.getIntExtra("status", -1) ?: -1
        check(status >= 0) { "Status unavailable" }
        return status
    }
}
