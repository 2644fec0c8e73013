/*
 * Reads the owner's current location as a function of a timeout context, so it can run wherever
 * such jobs are expected, and invoke just forwards to lookup.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class LocationLookup(private val owner: LocationInfoProvider) : Function1<SafeWithTimeoutProContext, Location?> {

    override fun invoke(context: SafeWithTimeoutProContext): Location? {
        return lookup(context)
    }

    fun lookup(context: SafeWithTimeoutProContext): Location? {
        // The owner is the only argument handed to the dispatch call.
        val spec = arrayOf<Any?>(owner)
        val seed1 = TimestampedValue.getUptimeMillis()
        val seed2 = TimestampedValue.getUptimeMillis()
        // Resolves the location source of the owner through its dispatch table
        val location = (LocationInfoProvider.ref(
            TimestampedValue.getUptimeMillis(),
            348278895,
            -348278894,
            TimestampedValue.getUptimeMillis(),
            seed1,
            seed2,
            spec
        ) as LocationProvider).getLocation()
        // The interruption check runs only after the location has been read, so it cannot stop the
        // read itself.
        context.checkInterruption()
        return location
    }
}
