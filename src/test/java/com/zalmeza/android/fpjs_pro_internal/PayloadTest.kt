/*
 * Checks that bodies round-trip between the client cipher and the server's encode and decode, and
 * that answers that cannot be used decrypt to an empty array. With a fake Transport, it checks how
 * RequestClient maps each kind of failed answer to an error and that retries stop at the first
 * answer.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.NetworkError
import com.zalmeza.android.fpjs_pro.ResponseCannotBeParsed
import com.zalmeza.android.fpjs_pro.TimeoutError
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.IdentificationServer

@RunWith(RobolectricTestRunner::class)
class PayloadTest {
    /**
     * The body is over 300 characters, longer than a trivial payload.
     */
    private val body = "{\"token\":\"k\",\"signal\":\"${"x".repeat(300)}\"}".toByteArray()

    @Test
    fun bodiesRoundTripBetweenTheCipherAndTheServer() {
        val cipher = RandomXorCipherFactory.create()
        assertArrayEquals(body, IdentificationServer.decode(cipher.encrypt(body)))
        // Server answers encoded with either flag value must decrypt to the same body.
        assertArrayEquals(body, cipher.decrypt(IdentificationServer.encode(body, true)))
        assertArrayEquals(body, cipher.decrypt(IdentificationServer.encode(body, false)))
        // A cipher built with DeflateCodec on both sides and the flag set must still produce bytes
        // the server can decode.
        val compressing = RandomXorCipher(DeflateCodec(), DeflateCodec(), true)
        assertArrayEquals(body, IdentificationServer.decode(compressing.encrypt(body)))
        // Plain text, an encrypted null and an encoded answer cut to 6 bytes all decrypt to an
        // empty array rather than throwing.
        assertEquals(0, cipher.decrypt("plain answer".toByteArray()).size)
        assertEquals(0, cipher.decrypt(cipher.encrypt(null)).size)
        assertEquals(0, cipher.decrypt(IdentificationServer.encode(body, false).copyOf(6)).size)
    }

    /**
     * The fake transport ignores the request and timeouts and wraps whatever answer returns,
     * including null.
     */
    private fun clientAnswering(answer: () -> ByteArray?) = RequestClient(
        FingerprintRequests(RuntimeEnvironment.getApplication(), "k", "https://localhost:1/"),
        object : Transport {
            override fun fetch(requestParams: DeviceInfoSource, connectionTimeoutMs: Int?, readTimeoutMs: Int?,
                               beforeRequestCallback: () -> Unit, afterRequestCallback: () -> Unit) = ByteHolder(answer())
        })

    @Test
    fun failedAnswersMapToTheMatchingError() {
        // A retry count of 0 means a single attempt, and a null timeout falls back to the owner's
        // default.
        fun errorOf(client: RequestClient, timeout: Long? = null) = (client.fetch(timeout, 0, emptyMap<String, Any>(), "") as Err).error
        assertTrue(errorOf(clientAnswering { "not json".toByteArray() }) is ResponseCannotBeParsed)
        assertTrue(errorOf(clientAnswering { "{\"requestId\":\"r\"}".toByteArray() }) is ResponseCannotBeParsed)
        assertTrue(errorOf(clientAnswering { null }) is NetworkError)
        // The answer sleeps 2000 ms while the limit is 200 ms, so the wait ends first and gives a
        // TimeoutError.
        assertTrue(errorOf(clientAnswering { Thread.sleep(2_000); null }, timeout = 200) is TimeoutError)
        val unreachable = FingerprintRequests(RuntimeEnvironment.getApplication(), "k", "https://localhost:1/")
        // The real client from clientOutcome cannot reach port 1, which gives a NetworkError.
        assertTrue(errorOf(unreachable.clientOutcome().let { (it as SuccessResult).value }) is NetworkError)
    }

    @Test
    fun aRetriedRequestStopsAtTheFirstAnswer() {
        var calls = 0
        // The first call returns null and the second answers, so a retry count of 3 allows 4
        // attempts but the loop stops after 2.
        val client = clientAnswering { calls++; if (calls < 2) null else "{\"requestId\":\"r\",\"deviceId\":\"d\"}".toByteArray() }
        assertEquals("d", (client.fetch(null, 3, emptyMap<String, Any>(), "") as SuccessResult).value.deviceId)
        assertEquals(2, calls)
    }
}
