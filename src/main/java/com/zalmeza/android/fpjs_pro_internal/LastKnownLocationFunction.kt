/*
 * Reads the platform's last known location for one provider name, as a function that the timeout
 * context can run.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.location.Location
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class LastKnownLocationFunction(
    private val locationProvider: LocationProvider,
    private val provider: String,
) : (SafeWithTimeoutProContext) -> Location? {

    @SuppressLint("MissingPermission")
    override fun invoke(context: SafeWithTimeoutProContext): Location? {
        // The !! throws if no location manager is returned, and a provider with no cached fix
        // gives null.
        return LocationProvider.getLocationManager(locationProvider)!!.getLastKnownLocation(
            provider
        )
    }

}
