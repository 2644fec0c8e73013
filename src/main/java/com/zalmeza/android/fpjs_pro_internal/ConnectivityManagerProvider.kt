/*
 * Looks up the ConnectivityManager system service on each call and ignores the timeout context.
 * The safe cast makes the result null instead of throwing.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.net.ConnectivityManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class ConnectivityManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> ConnectivityManager? {
        override operator fun invoke(ctx: SafeWithTimeoutProContext) = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
}
