/*
 * What a location record carries beside the fix itself: the countries that the geocoder finds at
 * it, and the location providers of the device.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Build

data class LocationMetadata(val primaryValue: List<String>?, val secondaryValue: List<String>?)

/** Tells a fix that a mock provider made. */
internal object MockDetector {
    @Suppress("DEPRECATION")
    fun isMockLocation(location: Location): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
}

/** How many of the location permissions are granted: RandomSource.Primary marks a granted one. */
internal fun List<RandomSource>.sourceCount(): Int = count { it == RandomSource.Primary }
