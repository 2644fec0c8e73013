/*
 * Returns the battery technology string from the owner's battery intent and throws
 * IllegalStateException when it is missing.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class TechnologyReader(private val owner: BatteryDataSource) : () -> String {
    override fun invoke(): String {
        val technology = owner.batteryIntent?.getStringExtra("technology")
        return checkNotNull(technology) { "Technology unavailable" }
    }
}
