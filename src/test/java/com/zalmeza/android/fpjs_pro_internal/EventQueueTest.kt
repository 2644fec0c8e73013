/*
 * Checks that each identification adds a record to the event queue under its API key, stored
 * through EventUploader and RemoteApi on the stub server. It also checks that stored bytes that
 * cannot be decoded are skipped rather than read.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.ZalmeZaProClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventQueueTest {
    @get:Rule
    val stub = StubServerRule()

    private fun uploader(key: String) = EventUploader(RemoteApi(stub.server.url()), key, ProfileEntryJsonCodec())

    @Test
    fun eachIdentificationLeavesARecordUnderItsKey() = runBlocking {
        val client = ZalmeZaProClient(RuntimeEnvironment.getApplication(), "queue-key", stub.server.url())
        val ids = listOf(client.getDeviceId().deviceId, client.getDeviceId().deviceId)
        // Records follow the order of the two identifications, each with platform "android".
        val records = (EventQueue(uploader("queue-key")).snapshot() as SuccessResult).value
        assertEquals(ids, records.map { it.deviceId })
        assertEquals(listOf("android", "android"), records.map { it.platform })
        // A key that has never stored anything reads as an empty list, not an error.
        assertEquals(emptyList<ProfileEntry>(), (EventQueue(uploader("fresh-key")).snapshot() as SuccessResult).value)
        EventQueue(uploader("queue-key")).clear()
        assertEquals(emptyList<ProfileEntry>(), (EventQueue(uploader("queue-key")).snapshot() as SuccessResult).value)
    }

    @Test
    fun undecodableStoredBytesAreSkipped() {
        RemoteApi(stub.server.url()).push("not a list".toByteArray(), "bad-key")
        // After raw text is pushed under a key, download gives Skipped and snapshot gives Idle.
        assertEquals(Err(EventUploader.SyncOutcome.Skipped), uploader("bad-key").download())
        assertEquals(Err(EventQueue.Sentinel.Idle), EventQueue(uploader("bad-key")).snapshot())
        // Nothing listens on port 1, so the connection fails and fetch gives Failure.
        assertEquals(Err(RemoteApi.Status.Failure), RemoteApi("https://localhost:1/").fetch("k"))
    }
}
