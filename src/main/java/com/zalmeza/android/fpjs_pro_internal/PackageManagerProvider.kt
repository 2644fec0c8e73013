/*
 * Returns the context's PackageManager on every invocation. The timeout context parameter is
 * accepted to fit the function type but never read.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.content.pm.PackageManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class PackageManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> PackageManager {
        override operator fun invoke(ctx: SafeWithTimeoutProContext) = context.packageManager
}
