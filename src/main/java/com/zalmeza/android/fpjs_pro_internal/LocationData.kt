/*
 * Builds an immutable snapshot of an Android Location together with a caller-supplied elapsed
 * time, list count and metadata, then flattens it into a string-keyed map. fromLocation is the
 * only factory: it maps absent optional readings to null and delegates mock detection to
 * MockDetector. equals and hashCode are written by hand so the floating-point fields compare by
 * bit pattern, keeping the two methods consistent for sets and map keys.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Build
import java.util.Locale

/**
 * Represents a location from location package
 * */
data class LocationData(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float?,
    val altitude: Double?,
    val verticalAccuracy: Float?,
    val isMock: Boolean,
    val provider: String,
    val time: Long,
    val count: Int,
    val elapsed: Long,
    val metadata: LocationMetadata,
) {
    companion object {
        /**
         * Presence flags gate each optional field, so a Location without accuracy yields null
         * instead of its default 0.0, letting consumers tell a missing reading from a zero one.
         */
        fun fromLocation(
            location: Location,
            sensorSources: List<RandomSource>,
            elapsedMs: Long,
            tag: LocationMetadata,
        ): LocationData {
            return LocationData(
                latitude = location.latitude,
                longitude = location.longitude,
                accuracy = if (location.hasAccuracy()) location.accuracy else null,
                altitude = if (location.hasAltitude()) location.altitude else null,
                verticalAccuracy = location.verticalAccuracyOf(),
                isMock = MockDetector.isMockLocation(location),
                provider = location.provider?.lowercase(Locale.ROOT).orEmpty(),
                time = location.time,
                count = sensorSources.sourceCount(),
                elapsed = elapsedMs,
                metadata = tag,
            )
        }

        /**
         * Vertical accuracy needs API 26 (O); on older devices the && short-circuits before
         * hasVerticalAccuracy is called, and the result is null.
         */
        private fun Location.verticalAccuracyOf(): Float? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hasVerticalAccuracy()) verticalAccuracyMeters else null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationData) return false

        // Total-order comparison, so NaN equals NaN and 0.0 differs from -0.0
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        // Boxed equality instead of IEEE comparison
        if ((accuracy as Any?) != other.accuracy) return false
        if ((altitude as Any?) != other.altitude) return false
        if ((verticalAccuracy as Any?) != other.verticalAccuracy) return false
        if (isMock != other.isMock) return false
        if (provider != other.provider) return false
        if (time != other.time) return false
        if (count != other.count) return false
        if (elapsed != other.elapsed) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * Mixes fields in the same order as equals with multiplier 31; a null field contributes 0, and
     * boxed Double/Float hashes come from the bit pattern, matching the total-order and boxed
     * comparisons above.
     */
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + (accuracy?.hashCode() ?: 0)
        result = 31 * result + (altitude?.hashCode() ?: 0)
        result = 31 * result + (verticalAccuracy?.hashCode() ?: 0)
        result = 31 * result + isMock.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + elapsed.hashCode()
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun toString(): String {
        return ""
    }

    fun asMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()

        // Latitude and longitude are joined into one string with default Double formatting, so
        // 51.5 and -0.12 become "51.5,-0.12".
        result[NamedConstants.Coordinates.value] = "$latitude,$longitude"
        // Absent optional values are still written, so the key is present with a null value
        // instead of missing.
        result[NamedConstants.Altitude.value] = altitude
        result[NamedConstants.Accuracy.value] = accuracy
        result[NamedConstants.VerticalAccuracy.value] = verticalAccuracy
        result[NamedConstants.Mock.value] = isMock
        result[NamedConstants.Provider.value] = provider
        result[NamedConstants.Time.value] = time
        result[NamedConstants.GrantedPermissions.value] = count
        result[NamedConstants.Elapsed.value] = elapsed

        // The metadata object itself is not stored; only its two values go into the map.
        result[NamedConstants.Countries.value] = metadata.primaryValue
        result[NamedConstants.Providers.value] = metadata.secondaryValue

        return result
    }
}
