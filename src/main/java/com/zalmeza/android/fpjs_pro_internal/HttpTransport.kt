/*
 * Sends one HTTPS request described by a DeviceInfoSource and returns the response bytes,
 * decrypting them when a PayloadCipher is present. fetch wraps request in runCatching and calls
 * the before and after callbacks around it. For POST, request connects first and reads the server
 * certificates. It then builds the body through the data lambda, which turns getBody's map into
 * JSON, passes it to the RequestContext and encrypts it. A failure in either stage resolves to
 * ByteHolder(null) as the default.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.URL
import java.security.cert.Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import kotlin.text.Charsets
import org.json.JSONObject

class HttpTransport private constructor(
    private val context: RequestContext,
    private val cipher: PayloadCipher?,
    private val sslSocketFactory: SSLSocketFactory?
) : Transport {

    companion object {
        fun create(config: RequestContext, cipher: PayloadCipher?): HttpTransport {
            // The constructor is private and this is the only factory, so sslSocketFactory is
            // always null and connections keep their default socket factory.
            return HttpTransport(
                context = config,
                cipher = cipher,
                sslSocketFactory = null
            )
        }
    }

    override fun fetch(requestParams: DeviceInfoSource, connectionTimeoutMs: Int?, readTimeoutMs: Int?, beforeRequestCallback: () -> Unit, afterRequestCallback: () -> Unit): ByteHolder {
        beforeRequestCallback()
        val requestResult = ResultUtils.toOutcome(runCatching {
            request(
                url = requestParams.url,
                httpMethod = requestParams.method,
                headers = requestParams.headers,
                data = {
                    val dataMap = requestParams.getBody(it)
                    val json = JSONObject(dataMap)
                    context.applyTo(json)
                    val dataBytes = json.toString().toByteArray()
                    cipher?.encrypt(dataBytes) ?: dataBytes
                },
                connectionTimeoutMs = connectionTimeoutMs,
                readTimeoutMs = readTimeoutMs
            )
        })
        // This runs once the request has finished, whether it succeeded or threw, because
        // runCatching has already captured any exception.
        afterRequestCallback()
        val responseResult = when (requestResult) {
            is SuccessResult -> {
                val (result, isError) = requestResult.value
                ResultUtils.toOutcome(runCatching {
                    // An empty decrypted result falls back to the raw response bytes, and a null
                    // cipher returns them unchanged.
                    cipher?.decrypt(result)?.let { decrypted ->
                        ByteHolder(if (decrypted.isEmpty()) result else decrypted)
                    } ?: ByteHolder(result)
                })
            }
            is Err -> requestResult
        }
        return OutcomeValues.valueOrDefault(responseResult, ByteHolder(null))
    }

    @Throws(Exception::class)
    private fun request(
        url: String,
        httpMethod: HttpMethod,
        headers: Map<String, String>,
        data: (CertificateHolder) -> ByteArray,
        connectionTimeoutMs: Int?,
        readTimeoutMs: Int?
    ): Pair<ByteArray, Boolean> {

        listOf(
            connectionTimeoutMs,
            readTimeoutMs
        ).forEach {
            // Zero or negative timeouts are rejected by throwing, which fetch turns into an error
            // outcome; a null timeout keeps the connection's default.
            if (it != null && it <= 0) {
                throw Exception()
            }
        }

        // A URL that does not open an HTTPS connection fails this cast with ClassCastException,
        // which also ends in the error outcome.
        val connection = URL(url).openConnection() as HttpsURLConnection
        connectionTimeoutMs?.let {
            connection.connectTimeout = it
        }
        readTimeoutMs?.let {
            connection.readTimeout = it
        }
        sslSocketFactory?.let {
            connection.sslSocketFactory = it
        }
        for (key in headers.keys) {
            connection.setRequestProperty(key, headers[key])
        }
        when (httpMethod) {
            HttpMethod.Get -> {
                connection.requestMethod = NamedConstants.GetRequestMethod.value
            }
            HttpMethod.Post -> {
                connection.requestMethod = NamedConstants.PostRequestMethod.value
                connection.doOutput = true
                // The connection must be open before the body is built, because serverCertificates
                // throws on a connection that is not yet connected.
                connection.connect()

                // Failing to read the certificates is not fatal: the body is still built, with a
                // null certificate array.
                val serverCertificates: Array<Certificate>? = OutcomeValues.valueOrDefault(
                    ResultUtils.toOutcome(runCatching {
                        connection.serverCertificates
                    }),
                    null
                )

                val body = data.invoke(CertificateHolder(serverCertificates))
                val wr = DataOutputStream(connection.outputStream)
                wr.write(body)
                wr.flush()
            }
        }
        var isErrorBecauseOf5xx = false
        // The flag is set for every status other than 200, not only 5xx. When there is no error
        // stream, the input stream is used instead, and that can throw for error codes.
        val responseStream = if (connection.responseCode == HttpsURLConnection.HTTP_OK) {
            DataInputStream(connection.inputStream)
        } else {
            isErrorBecauseOf5xx = true
            val errorStream = connection.errorStream
            errorStream ?: connection.inputStream
        }

        // use closes the stream after it has been read to the end.
        return responseStream.use {
            val resultBytes = it.readBytes()
            val response = String(resultBytes, Charsets.UTF_8)
            Pair(resultBytes, isErrorBecauseOf5xx)
        }
    }

}
