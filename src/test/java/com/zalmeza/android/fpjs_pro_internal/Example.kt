/*
 * Runs one identification against the server given by system properties, then prints the response
 * or, if a FingerprintException is thrown, its error.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.FingerprintException
import com.zalmeza.android.fpjs_pro.ZalmeZaProClient
import java.io.File
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.IdentificationServer

/** The README's example: an app (Robolectric's) asks the server named by -Dserver for one identification. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun identify() = runBlocking {
        // This must run before the client is created, so that HTTPS connections opened afterwards
        // use the factory built from target/stub-server.p12.
        HttpsURLConnection.setDefaultSSLSocketFactory(IdentificationServer.clientSocketFactory(File("target/stub-server.p12")))
        // Missing properties become empty strings, and an empty key leads to the TokenRequired
        // error.
        val client = ZalmeZaProClient(RuntimeEnvironment.getApplication(), System.getProperty("apiKey", ""), System.getProperty("server", ""))
        try {
            println("response: " + client.getDeviceId())
        } catch (e: FingerprintException) {
            println("error: " + e.error)
        }
    }
}
