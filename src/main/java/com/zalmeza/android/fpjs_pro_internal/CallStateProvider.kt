/*
 * Reports whether a call is in progress, wrapped in a Result. It first checks the READ_PHONE_STATE
 * permission against the monitor's context, then requires the monitor's telephony manager, and
 * only then reads its isInCall flag.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal class CallStateProvider(private val phoneCallMonitor: PhoneCallMonitor) :
    () -> Outcome<Boolean, PhoneCallMonitor.Error> {

    override fun invoke(): Outcome<Boolean, PhoneCallMonitor.Error> {
        return readCallState()
    }

    fun readCallState(): Outcome<Boolean, PhoneCallMonitor.Error> {
        val permission = Manifest.permission.READ_PHONE_STATE
        val permissionStatus = ContextCompat.checkSelfPermission(phoneCallMonitor.context, permission)
        // Each failure returns an Err instead of throwing, so callers branch on Permission or
        // TelephonyManagerIsNull; the permission check comes first, so a missing permission hides
        // a null manager.
        return if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            return Err(PhoneCallMonitor.Error.Permission)
        } else {
            if (phoneCallMonitor.telephonyManager == null) {
                return Err(PhoneCallMonitor.Error.TelephonyManagerIsNull)
            }

            SuccessResult(phoneCallMonitor.telephonyManager.isInCall)
        }
    }
}
