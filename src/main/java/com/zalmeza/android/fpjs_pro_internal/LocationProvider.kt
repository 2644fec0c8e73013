/*
 * Obtains a device location, its provider list and the country codes for a coordinate, using
 * either platform LocationManager calls or the Play services fused client. Each location method
 * registers a one-shot callback that hands its result to a BlockingValueHolder, then returns what
 * `await(null)` yields. On API 30 and later `getLocation` takes the provider-based
 * `getCurrentLocation` path. Older releases fall back to `requestSingleUpdate` with a fine,
 * high-power Criteria.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import java.util.Random

internal class LocationProvider(
    private val context: Context,
    private val locationManager: LocationManager,
    private val geocoder: Geocoder
) {
    fun getLocation(): Location? {
        // API 30 (R) is the level where `LocationManager.getCurrentLocation` and
        // `isLocationEnabled` used below became available.
        return when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            true -> getLocationFromProviders()
            false -> getLocationLegacy()
        }
    }

    fun getProviders(): List<String> {
        // Nulls are dropped so callers can match names directly against `providerNames`.
        return locationManager.allProviders.filterNotNull()
    }

    fun getLastKnownLocation(provider: String): Location? {
        return locationManager.getLastKnownLocation(provider)
    }

    fun getAddressCountries(latitude: Double, longitude: Double, maxResults: Int): List<String> {
        // `!!` throws a NullPointerException if the geocoder returns null rather than an empty
        // list.
        val addresses = geocoder.getFromLocation(latitude, longitude, maxResults)!!
        val countries = mutableListOf<String>()
        // Addresses or country codes that are null are skipped. The result can therefore be
        // shorter than `maxResults`, and it can repeat a code when several addresses share a
        // country.
        for (address in addresses) {
            address?.countryCode?.let { countries.add(it) }
        }
        return countries
    }

    private fun isAnyProviderEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun getLocationLegacy(): Location? {
        // With both GPS and network disabled, no fix is requested at all.
        if (!isAnyProviderEnabled()) return null
        val valueHolder = BlockingValueHolder<Location>()

        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            powerRequirement = Criteria.POWER_HIGH
            isCostAllowed = true
            isAltitudeRequired = true
            isBearingRequired = false
            isSpeedRequired = false
            horizontalAccuracy = Criteria.ACCURACY_HIGH
            verticalAccuracy = Criteria.ACCURACY_HIGH
        }

        val locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                valueHolder.accept(location)
                // Unregistering after the first fix keeps this a single delivery even if the
                // provider reports again.
                locationManager.removeUpdates(this)
            }

            override fun onProviderEnabled(provider: String) {}

            override fun onProviderDisabled(provider: String) {}

            @Suppress("DEPRECATION")
            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        }

        // The callback runs on the main looper, not on the thread that later waits in `await`.
        locationManager.requestSingleUpdate(criteria, locationListener, Looper.getMainLooper())
        return valueHolder.await(null)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun getLocationFromProviders(): Location? {
        val availableProviders = getProviders()
        // Picks by priority: GPS, then network, then passive. Only presence in `allProviders` is
        // checked, not whether the provider is enabled. For example, with only "network" and
        // "passive" present, "network" is chosen.
        val usedProvider = providerNames
            .firstOrNull { availableProviders.contains(it) }
            ?: return null
        return getCurrentLocationFromProvider(usedProvider)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun getCurrentLocationFromProvider(provider: String): Location? {
        if (!locationManager.isLocationEnabled) return null
        val valueHolder = BlockingValueHolder<Location>()
        val cancelSignal = CancellationSignal()
        val executor = ContextCompat.getMainExecutor(context)
        locationManager.getCurrentLocation(provider, cancelSignal, executor) {
            // `getCurrentLocation` may report null when no fix is obtained; the holder takes that
            // too, so the waiting caller gets null.
            valueHolder.accept(it)
            if (it != null) {
                // Cancelling after a delivered fix tells the location manager no further work is
                // needed for this request.
                cancelSignal.cancel()
            }
        }
        return valueHolder.await(null)
    }

    @SuppressLint("MissingPermission")
    fun getFusedCurrentLocation(timeout: Long): Location? {
        val client = LocationServices.getFusedLocationProviderClient(context)
        val currentLocationRequest = CurrentLocationRequest.Builder()
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .setDurationMillis(timeout)
            .build()
        val valueHolder = BlockingValueHolder<Location>()
        client
            .getCurrentLocation(currentLocationRequest, null)
            .addOnSuccessListener { location -> valueHolder.accept(location) }
            .addOnFailureListener { valueHolder.accept(null) }
        return valueHolder.await(null)
    }

    @SuppressLint("MissingPermission")
    fun getLastFusedLocation(): Location? {
        val client = LocationServices.getFusedLocationProviderClient(context)
        val valueHolder = BlockingValueHolder<Location>()
        client
            .lastLocation
            .addOnSuccessListener { location -> valueHolder.accept(location) }
            .addOnFailureListener { valueHolder.accept(null) }
        return valueHolder.await(null)
    }

    companion object {
        @JvmStatic
        fun getLocationManager(provider: LocationProvider): LocationManager? = provider.locationManager

        @JvmStatic
        fun getContext(provider: LocationProvider): Context = provider.context

        @JvmStatic
        fun isGeocoderAvailable(): Boolean {
            return Geocoder.isPresent()
        }

        private val providerNames = listOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER
        )

        private var counter = 0
        private var seed = 0

        // Returns a cached random value that is regenerated once every 9148024 calls
        fun nextSeed(): Int {
            // The first call sees counter 0 and generates a seed. Calls 2 through 9148024 reuse
            // it, and call 9148025 (counter 9148024) generates a new one.
            if ((counter++ % 9148024) == 0) {
                seed = Random().nextInt()
            }
            return seed
        }
    }
}
