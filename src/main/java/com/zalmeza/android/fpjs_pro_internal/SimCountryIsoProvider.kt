/*
 * Returns the SIM country code from the SIM info's telephony manager; a null manager or code
 * throws.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SimCountryIsoProvider(private val simInfo: SimInfo) : () -> String {
    override fun invoke(): String {
        return simCountryIso
    }

    val simCountryIso: String
        get() = simInfo.telephonyManager!!.simCountryIso!!
}
