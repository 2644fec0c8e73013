/*
 * Runs identifications against the stub server. The same device keeps its deviceId while each
 * request gets a new requestId, and the id equals what the server derives from the last body. An
 * empty API key surfaces as an ApiError.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.ApiError
import com.zalmeza.android.fpjs_pro.FingerprintException
import com.zalmeza.android.fpjs_pro.ZalmeZaProClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IdentificationTest {
    @get:Rule
    val stub = StubServerRule()

    private fun client(apiKey: String) = ZalmeZaProClient(RuntimeEnvironment.getApplication(), apiKey, stub.server.url())

    @Test
    fun sameDeviceGetsTheSameIdComputedFromItsSignals() = runBlocking {
        val first = client("key-1").getDeviceId()
        val second = client("key-1").getDeviceId(tag = "second")
        assertEquals(first.deviceId, second.deviceId)
        assertNotEquals(first.requestId, second.requestId)
        // The server recomputes the id from the body it last received, so the returned id must
        // come from the signals that were sent.
        assertEquals(server.IdentificationServer.deviceIdOf(stub.server.lastBody), second.deviceId)
        // The tag is sent as an object whose "v" entry holds the label.
        assertEquals("second", stub.server.lastBody.getJSONObject("tag").getString("v"))
    }

    @Test
    fun emptyApiTokenReachesTheErrorCallback() = runBlocking {
        try {
            client("").getDeviceId()
            // fail runs only if no exception is thrown, so reaching it means the empty key was
            // accepted.
            fail()
        } catch (e: FingerprintException) {
            assertTrue(e.error is ApiError)
            assertEquals("TokenRequired", (e.error as ApiError).code)
        }
    }
}
