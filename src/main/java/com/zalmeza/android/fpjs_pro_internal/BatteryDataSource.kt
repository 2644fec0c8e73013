/*
 * What the battery readers read: the app's context, the last sticky battery broadcast and the
 * battery service.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

internal class BatteryDataSource(val context: Context) {
    val batteryIntent: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    val batteryManager: BatteryManager? = OutcomeValues.valueOrNull(safeWithTimeout(DEFAULT_TIMEOUT_MS, BatteryManagerLookup(this)))
}
