/*
 * Resolves the system battery manager for a timeout context, returning null instead of throwing
 * when the service is absent or has another type.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class BatteryManagerLookup(
    private val owner: BatteryDataSource,
) : (SafeWithTimeoutProContext) -> BatteryManager? {
    // The service is looked up through the owner's context; the passed context is not used.
    override fun invoke(context: SafeWithTimeoutProContext): BatteryManager? =
        owner.context.getSystemService("batterymanager") as? BatteryManager
}
