/*
 * Looks up the TelecomManager system service on each call and ignores the timeout context. The
 * safe cast yields null instead of throwing when the service is absent.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.telecom.TelecomManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class TelecomManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> TelecomManager? {
    override operator fun invoke(ctx: SafeWithTimeoutProContext) = context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager
}
