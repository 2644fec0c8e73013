package com.zalmeza.android.fpjs_pro_internal

import java.io.File
import javax.net.ssl.HttpsURLConnection
import org.junit.rules.ExternalResource
import server.IdentificationServer

/** Starts the stub identification server for a test, and makes the host trust its key. */
class StubServerRule : ExternalResource() {
    lateinit var server: IdentificationServer

    override fun before() {
        val keyStore = File("target/stub-server.p12")
        server = IdentificationServer(0, keyStore)
        HttpsURLConnection.setDefaultSSLSocketFactory(IdentificationServer.clientSocketFactory(keyStore))
    }

    override fun after() = server.stop()
}
