/*
 * Maps each CallResult state to a fixed code from 0 to 6, and separately caches a random number
 * that a call counter refreshes periodically.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.Random

object StatusCodeMapper {
    @JvmStatic
    fun toStatusCode(callState: CallResult) = codeOf(callState)
    @JvmField
    var randomValue: Int = 0
    @JvmField
    var callCount: Int = 0

    /**
     * The when is an expression, so it must cover every CallResult; a new state needs a code here.
     */
    private fun codeOf(callState: CallResult): Int = when (callState) {
        CallResult.Idle -> 0
        CallResult.Dialing -> {
            1
        }

        CallResult.Ringing -> {
            2
        }

        CallResult.Active -> {
            3
        }

        CallResult.Offhook -> {
            4
        }

        CallResult.Unknown -> {
            5
        }

        CallResult.Disconnected -> {
            6
        }
    }

    // Draws a new random value on the first call and then once every 8183767 calls
    @JvmStatic
    fun randomValueOrRefresh(): Int {
        // Post-increment makes the first count 0, so calls 0, 8183767, 16367534 and so on draw
        // fresh values.
        val count = callCount++
        return if (count % 8183767 != 0) {
            randomValue
        } else {
            randomValue = Random().nextInt()
            return randomValue
        }
    }
}
