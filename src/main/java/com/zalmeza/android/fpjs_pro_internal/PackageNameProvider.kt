/*
 * Returns the package name stored in the context's ApplicationInfo on each call. The timeout
 * context argument is not used.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class PackageNameProvider(private val context: Context) : (SafeWithTimeoutProContext) -> String {
        override operator fun invoke(ctx: SafeWithTimeoutProContext) = context.applicationInfo.packageName
}
