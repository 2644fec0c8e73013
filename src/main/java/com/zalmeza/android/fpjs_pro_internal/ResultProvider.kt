/*
 * Builds a request client from the owner's factory and returns any failure as an Outcome. Its
 * companion caches the process id and reads it again only on some calls.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal class ResultProvider(private val owner: FingerprintRequests) : Function0<Outcome<RequestClient, Throwable>> {

    override fun invoke(): Outcome<RequestClient, Throwable> {
        // A throwing factory and a failed cast to RequestClient both end up in the result instead
        // of propagating.
        val result = runCatching {
            owner.clientFactory().invoke() as RequestClient
        }
        return ResultUtils.toOutcome(result)
    }

    companion object {
        @JvmField
        var nativePid: Int = 0

        @JvmField
        var callCount: Int = 0

        // The pid is read again only once every 9049981 calls; otherwise the cached value is returned.
        @JvmStatic
        fun currentPid(): Int {
            val count = callCount
            callCount = count + 1
            if (count % 9049981 != 0) {
                return nativePid
            }
            nativePid = Process.myPid()
            return nativePid
        }
    }
}
