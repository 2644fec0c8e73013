/*
 * Fails a suspended fingerprint request at most once, by resuming it with a FingerprintException
 * that wraps the Error. When it shares its completed flag with the success callback of the same
 * continuation, the first one to report wins, since a continuation may only be resumed once. The
 * companion holds a cached uptime reading.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock
import com.zalmeza.android.fpjs_pro.Error
import com.zalmeza.android.fpjs_pro.FingerprintException
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Unit
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class ErrorResumeCallback(
    private val completed: AtomicBoolean,
    private val continuation: CancellableContinuation<ZalmeZaProResponse>,
) : Function1<Error, Unit> {

    override fun invoke(error: Error) {
        // Only the first callback to complete resumes the continuation.
        if (completed.compareAndSet(false, true)) {
            continuation.resumeWithException(FingerprintException(error))
        }
    }

    companion object {
        @JvmField
        var callCount: Int = 0

        @JvmField
        var lastUptime: Int = 0

        // The uptime is read again only once every 5300720 calls; otherwise the cached value is returned.
        @JvmStatic
        fun uptime(): Int {
            val count = callCount
            callCount = count + 1
            // The first call has count 0, so it reads the clock. Calls with counts 1 through
            // 5300719 return the cached value.
            if (count % 5300720 != 0) {
                return lastUptime
            }
            // toInt keeps only the low 32 bits of the Long millisecond count.
            lastUptime = SystemClock.uptimeMillis().toInt()
            return lastUptime
        }
    }
}
