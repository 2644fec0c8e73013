/*
 * Turns the asynchronous fused last-location lookup into a blocking call that returns the location
 * or null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import com.google.android.gms.location.LocationServices

internal class LocationFetchFunction(
    private val locationProvider: LocationProvider,
) : (
    SafeWithTimeoutProContext
) -> Location? {

    override fun invoke(context: SafeWithTimeoutProContext): Location? {
        val client = LocationServices.getFusedLocationProviderClient(
            LocationProvider.getContext(locationProvider)
        )

        // The holder serves as the sink, so the value from the listener reaches the thread that
        // waits below.
        val holder = BlockingValueHolder<Location?>()

        FusedLocationFunction(client).invoke(holder)

        return holder.await(null)
    }
}
