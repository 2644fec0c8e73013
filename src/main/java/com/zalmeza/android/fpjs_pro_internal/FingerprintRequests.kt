/*
 * Owns what one identification needs: the app's context, the server address and the API key. It
 * makes the request client through its factory, and collects the device's signals into the
 * request's pages.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

internal class FingerprintRequests(
    val context: Context,
    val apiKey: String,
    val serverUrl: String,
) {
    val options = EncodeOptions(true, DEFAULT_TIMEOUT_MS, 0, 0, false, 0, 1, 0, false, true, 0, 0, false, false)

    fun clientFactory(): () -> Any = { RequestClient(this, HttpTransport.create(RequestContext(), RandomXorCipherFactory.create())) }

    fun clientOutcome(): Outcome<RequestClient, Throwable> = ResultProvider(this).invoke()

    fun pages(certificates: CertificateHolder): List<Result<*>> = listOf(
        CertificateChainEncoder.encodeCertificateChain(certificates, options),
    )
}
