/*
 * The telephony service that the SIM and phone type readers read, or null when the device has none.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.telephony.TelephonyManager

internal class SimInfo(context: Context) {
    val telephonyManager: TelephonyManager? = OutcomeValues.valueOrNull(safeWithTimeout(DEFAULT_TIMEOUT_MS, TelephonyManagerProvider(context)))
}
