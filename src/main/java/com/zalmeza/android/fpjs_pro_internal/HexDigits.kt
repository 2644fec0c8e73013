/*
 * Gives the range 0 to 15, and joins the PathPrefix tag and a segment with a slash.
 */
package com.zalmeza.android.fpjs_pro_internal

object HexDigits {
    private val range: IntRange = 0..0xF

    @JvmStatic
    fun hexRange(): IntRange = range

    @JvmStatic
    fun endpointPath(path: String): String =
        "${NamedConstants.PathPrefix.value}/$path"
}
