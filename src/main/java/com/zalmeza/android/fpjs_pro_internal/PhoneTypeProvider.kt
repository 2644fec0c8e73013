/*
 * Maps the telephony manager's numeric phone type onto the PhoneType variants None, Cdma, Gsm and
 * Sip.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.telephony.TelephonyManager

internal class PhoneTypeProvider(private val simInfo: SimInfo) : () -> PhoneType {
    override fun invoke(): PhoneType {
        return resolvePhoneType()
    }

    fun resolvePhoneType(): PhoneType {
        // A null manager throws through !!, and any code outside the four listed constants throws
        // a plain Exception.
        return when (simInfo.telephonyManager!!.phoneType) {
            TelephonyManager.PHONE_TYPE_NONE -> PhoneType.None
            TelephonyManager.PHONE_TYPE_CDMA -> PhoneType.Cdma
            TelephonyManager.PHONE_TYPE_GSM -> PhoneType.Gsm
            TelephonyManager.PHONE_TYPE_SIP -> PhoneType.Sip
            else -> throw Exception()
        }
    }
}
