/*
 * Closed set of phone kinds that PhoneTypeProvider maps telephony constants into.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class PhoneType {

    object None : PhoneType()

    object Cdma : PhoneType()

    object Gsm : PhoneType()

    object Sip : PhoneType()
}
