/*
 * The start of the library: an app creates one client with its API key and the address of the
 * identification server, and asks it for the device's identification. The answer comes to the
 * listener, or an Error to the error listener, on a worker thread; the suspend form returns the
 * response or throws a FingerprintException.
 */
package com.zalmeza.android.fpjs_pro

import android.content.Context
import com.zalmeza.android.fpjs_pro_internal.AppContextHolder
import com.zalmeza.android.fpjs_pro_internal.ErrorCallback
import com.zalmeza.android.fpjs_pro_internal.ErrorResumeCallback
import com.zalmeza.android.fpjs_pro_internal.FingerprintRequests
import com.zalmeza.android.fpjs_pro_internal.FingerprintResponseCallback
import com.zalmeza.android.fpjs_pro_internal.RequestExecutor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine

class ZalmeZaProClient(context: Context, apiKey: String, serverUrl: String) {
    private val requests = FingerprintRequests(AppContextHolder(context).appContext, apiKey, serverUrl)
    private val worker = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }

    @JvmOverloads
    fun getDeviceId(
        params: Map<String, Any> = emptyMap(),
        tag: String = "",
        timeoutMillis: Long? = null,
        listener: (ZalmeZaProResponse) -> Unit,
        errorListener: (Error) -> Unit = ErrorCallback.INSTANCE,
    ) {
        worker.execute { RequestExecutor(requests, timeoutMillis, null, params, tag, listener, errorListener).invoke() }
    }

    suspend fun getDeviceId(params: Map<String, Any> = emptyMap(), tag: String = "", timeoutMillis: Long? = null): ZalmeZaProResponse =
        suspendCancellableCoroutine { continuation ->
            val completed = AtomicBoolean(false)
            getDeviceId(params, tag, timeoutMillis, FingerprintResponseCallback(completed, continuation), ErrorResumeCallback(completed, continuation))
        }
}
