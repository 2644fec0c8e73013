/*
 * Converts PhoneType entries to the fixed codes 0 to 3. The when expression has no else, so adding
 * a PhoneType entry forces this mapping to be updated.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Maps a phone type to the matching TelephonyManager.PHONE_TYPE_* value.
 */
internal object StateCodeMapper {
    @JvmStatic
    fun mapStateCode(phoneType: PhoneType): Int = when(phoneType) {
        PhoneType.None -> 0
        PhoneType.Gsm -> 1
        PhoneType.Cdma -> 2
        PhoneType.Sip -> 3
    }
}
