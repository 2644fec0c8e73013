/*
 * Asks the fused provider for its last location and reports the outcome to a sink. On success the
 * sink gets the location, which may be null, through LocationCallbackFunction. On failure it gets
 * null directly.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient

internal class FusedLocationFunction(
    private val client: FusedLocationProviderClient,
) : (ValueSink<Location?>) -> Unit {
    override fun invoke(sink: ValueSink<Location?>) {
        runGetLastLocation(sink)
    }

    @SuppressLint("MissingPermission")
    fun runGetLastLocation(sink: ValueSink<Location?>) {
        val function = LocationCallbackFunction(sink)
        // The listeners are added without an executor, so they run on the main thread once the
        // task completes.
        client.lastLocation.addOnSuccessListener { location: Location? ->
            notifySuccess(function, location)
        }.addOnFailureListener { e: Exception ->
            notifyFailure(
                sink, e
            )
        }
    }

    private fun notifySuccess(
        function: (Location?) -> Unit,
        location: Location?,
    ) {
        function.invoke(location)
    }

    // A failed lookup still completes the sink, with no location.
    private fun notifyFailure(
        sink: ValueSink<Location?>,
        e: Exception,
    ) {
        sink.accept(null)
    }

}
