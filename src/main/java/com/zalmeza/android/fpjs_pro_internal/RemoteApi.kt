/*
 * Keeps bytes on the server under an API key: push stores them, fetch gives them back, Empty when
 * nothing is stored under the key yet.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL

/**
 * Both requests go to baseUrl with an "events" path segment appended and the key as the token
 * query parameter, so push and fetch for one key reach the same address and differ only in method
 * and body.
 */
class RemoteApi(private val baseUrl: String) {
    /**
     * Only fetch reports a Status: Empty for a 404 answer, and Failure for any other code that is
     * not 200 or for any exception, such as a refused connection.
     */
    sealed class Status {
        object Empty : Status()
        object Failure : Status()
    }

    private fun open(apiKey: String): HttpURLConnection {
        val url = Uri.parse(baseUrl).buildUpon().appendPath("events").appendQueryParameter(StringValue.TokenParam.value, apiKey).build()
        return URL(url.toString()).openConnection() as HttpURLConnection
    }

    /**
     * runCatching turns every exception into an Err carrying the Throwable, including the check's
     * IllegalStateException when the answer is not 200.
     */
    fun push(bytes: ByteArray, apiKey: String): Outcome<Unit, Throwable> = ResultUtils.toOutcome(runCatching {
        val connection = open(apiKey)
        connection.requestMethod = NamedConstants.PostRequestMethod.value
        connection.doOutput = true
        // The body is written and closed before responseCode is read, because reading the code
        // completes the request.
        connection.outputStream.use { it.write(bytes) }
        check(connection.responseCode == HttpURLConnection.HTTP_OK) { "push refused: ${connection.responseCode}" }
    })

    /**
     * Unlike push, fetch drops the exception itself, so callers learn only that it failed.
     */
    fun fetch(apiKey: String): Outcome<ByteArray, Status> = try {
        val connection = open(apiKey)
        when (connection.responseCode) {
            HttpURLConnection.HTTP_OK -> SuccessResult(connection.inputStream.use { it.readBytes() })
            HttpURLConnection.HTTP_NOT_FOUND -> Err(Status.Empty)
            else -> Err(Status.Failure)
        }
    } catch (e: Exception) {
        Err(Status.Failure)
    }
}
