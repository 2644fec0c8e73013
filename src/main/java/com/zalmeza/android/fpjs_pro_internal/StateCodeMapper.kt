/*
 * Converts PhoneType entries to the fixed codes 0 to 3. The when expression has no else, so adding
 * a PhoneType entry forces this mapping to be updated.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.telephony.TelephonyManager

/**
 * Maps a phone type to the matching TelephonyManager.PHONE_TYPE_* value.
 */
internal object StateCodeMapper {
    @JvmStatic
    fun mapStateCode(phoneType: PhoneType): Int = when(phoneType) {
        PhoneType.None -> TelephonyManager.PHONE_TYPE_NONE
        PhoneType.Gsm -> TelephonyManager.PHONE_TYPE_GSM
        PhoneType.Cdma -> TelephonyManager.PHONE_TYPE_CDMA
        PhoneType.Sip -> TelephonyManager.PHONE_TYPE_SIP
    }
}
