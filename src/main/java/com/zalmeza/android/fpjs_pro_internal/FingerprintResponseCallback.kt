/*
 * Resumes a suspended fingerprint request with its response, at most once. The completed flag can
 * be shared with an error callback for the same continuation, so whichever reports first wins,
 * because resuming a continuation twice throws.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Unit
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class FingerprintResponseCallback(
    private val completed: AtomicBoolean,
    private val continuation: CancellableContinuation<ZalmeZaProResponse>,
) : Function1<ZalmeZaProResponse, Unit> {

    override fun invoke(response: ZalmeZaProResponse) {
        // Only the first callback to complete resumes the continuation.
        if (completed.compareAndSet(false, true)) {
            continuation.resume(response)
        }
    }
}
