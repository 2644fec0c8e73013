/*
 * Returns the absolute path of the app's cache directory and ignores the timeout context. The
 * companion keeps a process-wide counter and cached thread id, re-reading Process.myTid() only
 * when the counter is a multiple of the modulus.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.Process
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class CacheDirProvider(private val context: Context) : (SafeWithTimeoutProContext) -> String {
    override operator fun invoke(ctx: SafeWithTimeoutProContext) = context.cacheDir.absolutePath


	companion object {
		@JvmField
		var counter: Int = 0
		@JvmField
		var cachedTid: Int = 0

		// Reads the thread id only once every 5578964 calls, otherwise returns the cached one.
		@JvmStatic
		fun getCachedTid(): Int {
			// Counter 0 reads the id of whichever thread made that call. That same id is returned
			// to every caller, on any thread, until the next refresh.
			val mod = counter % 5578964
			counter++
			return if (mod != 0) cachedTid else Process.myTid().also {
				cachedTid = it
			}
		}
	}
}
