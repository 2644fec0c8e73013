/*
 * Runs one fingerprint request as a Function0. It asks the owner for a client, sends the request
 * through that client, and hands the outcome to onSuccess or onError.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.Error
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import kotlin.Unit

internal class RequestExecutor(
    private val owner: FingerprintRequests,
    private val timeoutMillis: Long?,
    private val retryCount: Int?,
    private val params: Map<String, Any>,
    private val sessionId: String,
    private val onSuccess: Function1<ZalmeZaProResponse, Unit>,
    private val onError: Function1<Error, Unit>,
) : Function0<Unit> {

    override fun invoke() {
        val clientOutcome = owner.clientOutcome()
        if (clientOutcome is SuccessResult) {
            // A SuccessResult from the request carries the response and an Err carries an Error. The stored
            // timeout, retry count (either may be null), params and session id are passed through
            // unchanged.
            when (val result = (clientOutcome.value as RequestClient).fetch(timeoutMillis, retryCount, params, sessionId)) {
                is SuccessResult -> onSuccess.invoke(result.value as ZalmeZaProResponse)
                is Err -> onError.invoke(result.error as Error)
            }
        }
        // A client that could not be created is reported as an error.
        if (clientOutcome is Err) {
            onError.invoke(ErrorMapper.fromThrowable(clientOutcome.error as Throwable))
        }
    }
}
