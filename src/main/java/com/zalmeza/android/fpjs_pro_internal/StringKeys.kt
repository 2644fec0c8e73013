/*
 * The body keys of the request. lookup is reached with a pair of numbers that selects the key;
 * the seeds and the array beside them are not read.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringKeys {
    object QueryKey : NamedConstant("q")
    object RingerMode : NamedConstant("ringerMode")
    object ScreenWidth : NamedConstant("screenWidth")
    object Locale : NamedConstant("locale")

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun lookup(seedA: Int, args: Array<Any>, first: Int, second: Int, seedB: Int, seedC: Int, seedD: Int): Any =
        when (first + second) {
            6 -> "version"
            3 -> "token"
            5 -> "channel"
            2 -> "sdk"
            1 -> "trackOnly"
            4 -> "language"
            else -> throw IllegalArgumentException("no key for $first, $second")
        }

    fun infoKey(): String = "platform"
    fun requestIdKey(): String = "requestId"
    fun extraInfoKey(): String = "linkedId"
    fun tagKey(): String = "tag"
    fun extraParamsKey(): String = "extraParams"
}
