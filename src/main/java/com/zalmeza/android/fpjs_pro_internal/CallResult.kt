/*
 * Lists call states as singleton objects of a sealed class, so a when over them can be exhaustive.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class CallResult {

    object Idle : CallResult()

    object Disconnected : CallResult()

    object Ringing : CallResult()

    object Dialing : CallResult()

    object Offhook : CallResult()

    object Active : CallResult()

    object Unknown : CallResult()
}
