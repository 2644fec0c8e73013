/*
 * Looks up the LocationManager system service on each call and ignores the timeout context. The
 * safe cast yields null instead of throwing when the lookup fails.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.LocationManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class LocationManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> LocationManager? {
    override operator fun invoke(ctx: SafeWithTimeoutProContext) = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
}
