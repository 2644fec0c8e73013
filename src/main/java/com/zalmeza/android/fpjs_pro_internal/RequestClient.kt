/*
 * Sends one identification request through the transport and reads the answer: a response with
 * the request and device ids, or an Error. The whole exchange runs within the timeout, and a
 * request that got no answer is tried again up to the retry count. Each identification is kept as a
 * record in the event queue under the API key.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build
import com.zalmeza.android.fpjs_pro.Error
import com.zalmeza.android.fpjs_pro.NetworkError
import com.zalmeza.android.fpjs_pro.ResponseCannotBeParsed
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import java.util.Locale
import org.json.JSONObject

/**
 * owner supplies the server URL, API key, pages, default options and event queue, while transport
 * carries out each attempt.
 */
internal class RequestClient(
    private val owner: FingerprintRequests,
    private val transport: Transport,
) : ResponseData {

    override fun fetch(
        timeoutMillis: Long?,
        retryCount: Int?,
        attributes: Map<String, *>,
        label: String,
    ): Outcome<ZalmeZaProResponse, Error> {
        // The request has no request id, extra info, endpoint or channel, and trackOnly is false.
        // The label becomes its tag, attributes become its extra parameters, and the default
        // locale's language tag becomes its language.
        val request = ApiRequest(
            baseUrl = owner.serverUrl,
            apiToken = owner.apiKey,
            requestId = null,
            extraInfo = null,
            tagValue = label,
            sdkVersion = SDK_VERSION,
            pages = owner::pages,
            extraParams = attributes.mapValues { it.value as Any },
            endpoint = null,
            channel = null,
            trackOnly = false,
            queryPairs = emptyList(),
            language = Locale.getDefault().toLanguageTag(),
        )
        // A single timeout covers all attempts together, not each one. A timeout or a thrown error
        // becomes an Err that ErrorMapper converts.
        val sent = safeWithTimeout(timeoutMillis ?: owner.options.timeoutMillis) {
            var bytes: ByteArray? = null
            // The range is inclusive, so a retry count of 3 allows 4 attempts and 0 allows exactly
            // one. A null count falls back to owner.options.maxRetries.
            for (attempt in 0..(retryCount ?: owner.options.maxRetries)) {
                bytes = transport.fetch(request, null, null, DefaultBeforeRequestCallback, DefaultAfterRequestCallback).bytes
                if (bytes != null) break
            }
            bytes
        }
        // A success holding null means every attempt came back without bytes, which is reported as
        // a NetworkError naming the server URL.
        val bytes = when (sent) {
            is Err -> return Err(ErrorMapper.fromThrowable(sent.error))
            is SuccessResult -> sent.value ?: return Err(NetworkError("no answer from ${owner.serverUrl}"))
        }
        val response = parse(bytes)
        // Only a parsed success adds a record, so errors leave the queue unchanged. The last-seen
        // and sample times share the same instant.
        if (response is SuccessResult) {
            val now = System.currentTimeMillis()
            owner.events.enqueue(ProfileEntry(deviceId = response.value.deviceId, platform = "android", apiLevel = Build.VERSION.SDK_INT, lastSeenMillis = now, sampleMillis = now))
        }
        return response
    }

    private fun parse(bytes: ByteArray): Outcome<ZalmeZaProResponse, Error> {
        val json = try {
            JSONObject(String(bytes, Charsets.UTF_8))
        } catch (e: Exception) {
            return Err(ResponseCannotBeParsed(e.message))
        }
        // An "error" object takes precedence even when ids are also present. Its code, its message
        // and any top-level requestId go to ErrorMapper.
        val error = json.optJSONObject("error")
        if (error != null) {
            return Err(ErrorMapper.createError(error.optString("code"), error.optString("message"), json.optString("requestId", null)))
        }
        val requestId = json.optString("requestId", null)
        val deviceId = json.optString("deviceId", null)
        // Both ids are required. For example, {"requestId":"r"} alone gives ResponseCannotBeParsed
        // carrying the whole JSON text.
        if (requestId == null || deviceId == null) return Err(ResponseCannotBeParsed(json.toString()))
        return SuccessResult(ZalmeZaProResponse(requestId, deviceId))
    }

    companion object {
        const val SDK_VERSION = "1.0.0"
    }
}
