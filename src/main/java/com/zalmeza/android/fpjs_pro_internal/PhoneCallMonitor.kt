/*
 * What the call state reader reads: the app's context and the telecom service, and the two ways
 * the reading can fail.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.telecom.TelecomManager

internal class PhoneCallMonitor(val context: Context) {
    val telephonyManager: TelecomManager? = OutcomeValues.valueOrNull(safeWithTimeout(DEFAULT_TIMEOUT_MS, TelecomManagerProvider(context)))

    sealed class Error {
        object Permission : Error()
        object TelephonyManagerIsNull : Error()
    }
}
