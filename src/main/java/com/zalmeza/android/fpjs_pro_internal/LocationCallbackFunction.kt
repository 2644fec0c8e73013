/*
 * Adapts a value sink into a location callback that passes on each value unchanged, null included.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location

internal class LocationCallbackFunction(
    private val sink: ValueSink<Location?>,
) : (Location?) -> Unit {

    override operator fun invoke(location: Location?) {
        sink.accept(location)
    }
}
