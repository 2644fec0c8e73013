/*
 * Lists every location provider name that the platform's location manager reports, as a function
 * for the timeout context.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class AllProvidersFunction(
    private val locationProvider: LocationProvider,
) : (SafeWithTimeoutProContext) -> List<String> {

    override fun invoke(context: SafeWithTimeoutProContext): List<String> {
        // filterNotNull removes null entries from the platform's list.
        return LocationProvider.getLocationManager(locationProvider)!!.allProviders.filterNotNull()
    }
}
