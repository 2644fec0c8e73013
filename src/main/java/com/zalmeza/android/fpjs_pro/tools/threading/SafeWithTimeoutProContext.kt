/*
 * Handed to a collector that runs with a timeout: checkInterruption throws once the time is up,
 * so a long collector stops at its next check.
 */
package com.zalmeza.android.fpjs_pro.tools.threading

import java.util.concurrent.TimeoutException

class SafeWithTimeoutProContext(private val deadlineMillis: Long) {
    fun checkInterruption() {
        if (Thread.currentThread().isInterrupted || System.currentTimeMillis() > deadlineMillis) {
            throw TimeoutException()
        }
    }
}
