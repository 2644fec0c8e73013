/*
 * Looks up a named package's data directory through the source's package manager and returns the
 * package name paired with that directory, and invoke forwards to lookup.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.pm.PackageManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class PackageInfoLookup(
    private val source: PackageSource,
    private val packageName: String
) : Function1<SafeWithTimeoutProContext, TimestampedValue> {

    override fun invoke(context: SafeWithTimeoutProContext): TimestampedValue {
        return lookup(context)
    }

    fun lookup(context: SafeWithTimeoutProContext): TimestampedValue {
        val packageManager = PackageSource.packageManagerOf(source)

        // getApplicationInfo throws NameNotFoundException when the package is not installed, and
        // that exception is not caught here.
        val appInfo = packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        )

        return TimestampedValue(
            packageName,
            appInfo.dataDir
        )
    }
}
