/*
 * Gathers the profile count, the managed-profile flag and the system-user flag from UserManager by
 * running a collector through safeWithTimeout, with an all-null UserInfo as fallback. The companion
 * objects hold counter-driven caches for the process uid and the runtime total memory, as mutable
 * state shared by every caller.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.Process
import android.os.UserManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class UserProfileProbe(private val userManager: UserManager) : ConfigProvider {

    override fun getSignalTriple(): SignalTriple {
        // Whatever safeWithTimeout yields, the result is a SignalTriple, because the all-null one is the
        // fallback given to valueOr.
        return safeWithTimeout(block = UserInfoCollector(this)).valueOr(SignalTriple(null, null, null))
    }

    class UserInfoCollector(
        private val userProfileProbe: UserProfileProbe
    ) : Function1<SafeWithTimeoutProContext, SignalTriple> {
        override fun invoke(context: SafeWithTimeoutProContext): SignalTriple {
            return collectUserInfo(context)
        }

        fun collectUserInfo(context: SafeWithTimeoutProContext): SignalTriple {
            val profileCount = userProfileProbe.userManager.userProfiles.size
            // isManagedProfile is read only on Android 11 (API 30, R) and above; older devices
            // report null.
            val isManagedProfile = if (SDK_INT >= VERSION_CODES.R) {
                userProfileProbe.userManager.isManagedProfile
            } else {
                null
            }

            val isSystemUser = userProfileProbe.userManager.isSystemUser

            return SignalTriple(
                profileCount,
                isManagedProfile,
                isSystemUser
            )
        }

        companion object {
            @JvmField
            var cachedTotalMemory: Int = 0

            @JvmField
            var totalMemoryCallCount: Int = 0

            // Refreshes the cached value once every 5131752 calls.
            @JvmStatic
            fun getTotalMemory(): Int {
                // The counter is read before it is bumped, so call 0 refreshes, calls 1 to 5131751
                // return the cache, and call 5131752 refreshes again.
                val callCount = totalMemoryCallCount
                totalMemoryCallCount = callCount + 1
                if (callCount % 5131752 != 0) {
                    return cachedTotalMemory
                }
                cachedTotalMemory = Runtime.getRuntime().totalMemory().toInt()
                return cachedTotalMemory
            }
        }
    }

    companion object {
        @JvmField
        var cachedUid: Int = 0

        @JvmField
        var uidCallCount: Int = 0

        // Refreshes the cached value once every 7895511 calls.
        @JvmStatic
        fun getUid(): Int {
            // This uses the same scheme as getTotalMemory: the first call stores Process.myUid(),
            // and later calls reuse it until the count is a multiple of 7895511.
            val callCount = uidCallCount
            uidCallCount = callCount + 1
            if (callCount % 7895511 != 0) {
                return cachedUid
            }
            cachedUid = Process.myUid()
            return cachedUid
        }
    }
}
