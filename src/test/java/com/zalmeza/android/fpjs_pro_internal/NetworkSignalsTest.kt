/*
 * Checks network signals. hasInternetAccess needs both the INTERNET and VALIDATED capabilities on
 * the active network, and the request body carries the host's interface names, its addresses and
 * an internetAccess entry.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.zalmeza.android.fpjs_pro.ZalmeZaProClient
import java.net.NetworkInterface
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkSignalsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun internetAccessNeedsAValidatedNetwork() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork!!
        // Fresh shadow capabilities replace whatever the active network reported, so only the
        // capabilities added here count.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(network, caps)
        // INTERNET alone is not enough, and the result stays false until VALIDATED is added.
        assertFalse(NetworkAccessChecker.hasInternetAccess(context))
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        assertTrue(NetworkAccessChecker.hasInternetAccess(context))
    }

    @get:Rule
    val stub = StubServerRule()

    @Test
    fun networkInterfacesAndAddressesJoinTheRequest() = runBlocking {
        ZalmeZaProClient(context, "key", stub.server.url()).getDeviceId()
        val body = stub.server.lastBody
        val interfaces = body.getJSONObject("networkInterfaces").getJSONArray("v")
        val names = (0 until interfaces.length()).map { interfaces.getJSONObject(it).getString("name") }
        // Both lists are sorted before comparing, so only the set of names matters, not the order
        // in which they were collected.
        assertEquals(Collections.list(NetworkInterface.getNetworkInterfaces()).map { it.name }.sorted(), names.sorted())
        // The address list is checked only as text containing the loopback address.
        assertTrue(body.getJSONObject("networkAddresses").get("v").toString().contains("127.0.0.1"))
        // Only the presence of a "v" entry is checked, not its value.
        assertTrue(body.getJSONObject("internetAccess").has("v"))
    }
}
