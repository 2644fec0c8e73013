/*
 * Wraps the host's user info source as a function and keeps a shared, counter-driven cache of the
 * process id.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal class SignalSource(private val provider: SignalHost) : () -> UserInfo {

    override fun invoke(): UserInfo = fetch()

    fun fetch(): UserInfo = provider.userInfoSource.info()

    companion object {
        var cachedPid: Int = 0
        var pidCallCount: Int = 0

        // Refreshes the cached process id once every 5345298 calls
        fun pid(): Int {
            // The first call sees count 0 and loads the id, so the initial 0 in cachedPid is never
            // returned; the next refresh is call number 5345299.
            val call = pidCallCount % 5345298
            pidCallCount += 1

            if (call == 0) {
                cachedPid = Process.myPid()
            }
            return cachedPid
        }
    }
}
