/*
 * The status of a signal result: Success, or a Kind of failure. Its code is what the request
 * carries for the signal.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class Info(val code: Int) {
    object Success : Info(0)

    sealed class Kind(code: Int) : Info(code) {
        object Unknown : Kind(-1)
        object NotAvailable : Kind(-2)
        object NotSupported : Kind(-3)
        object Cancelled : Kind(-4)
        object Failed : Kind(-5)
        object Denied : Kind(-6)
        object CodedError : Kind(-7)
        object FlaggedError : Kind(-8)
        object UnknownAgent : Kind(-9)
        object SuspiciousDevice : Kind(-10)

        override fun toString(): String = javaClass.simpleName
    }
}
