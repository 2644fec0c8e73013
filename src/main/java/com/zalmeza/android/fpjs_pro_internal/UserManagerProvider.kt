/*
 * Returns the system UserManager on each call and ignores the timeout context. The hard cast
 * throws if the service lookup returns null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.UserManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class UserManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> UserManager {
    override operator fun invoke(ctx: SafeWithTimeoutProContext) = context.getSystemService(Context.USER_SERVICE) as UserManager
}
