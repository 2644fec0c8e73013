/*
 * Wraps the checker's device-info result code as a function, throwing when the read gate is closed
 * or when the code is at or below -1000.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Reads the result code of the checker's [NativeDeviceInfo].
 * Codes at or below -1000 are turned into errors carrying the offset code.
 */
internal class ResultCodeLambda(private val checker: ValueChecker) : () -> Int {
    override fun invoke(): Int = readSuccessCode()

    fun readSuccessCode(): Int {
        val deviceInfo = ValueChecker.deviceInfoOf(checker)
        if (!ReadGate.isOpen()) {
            throw ReadGateClosedException()
        }
        val code = deviceInfo.sG29839()
        // Tested first because these codes also pass the -1000 check: -2005 throws with 5, while
        // -1003 falls through and throws with 3.
        if (code <= -2000) {
            throw UidException(-(code + 2000))
        }
        if (code <= -1000) {
            throw CodedException(-(code + 1000))
        }
        return code
    }
}
