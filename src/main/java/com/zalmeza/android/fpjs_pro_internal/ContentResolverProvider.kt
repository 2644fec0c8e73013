/*
 * Hands out the context's ContentResolver and ignores the timeout context; as a function object with
 * no argument it reads it from the context again on every call instead of caching it. Its companion
 * separately caches Runtime.totalMemory() in process-wide fields, re-reading it once per cycle of
 * the modulus.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class ContentResolverProvider(private val context: Context) : (SafeWithTimeoutProContext) -> ContentResolver, () -> ContentResolver {
        override operator fun invoke(ctx: SafeWithTimeoutProContext)= context.contentResolver

    override fun invoke() = contentResolver

    val contentResolver: ContentResolver
        /**
         * @see android.content.Context.getContentResolver
         */
        get() = context.contentResolver


	companion object {
		@JvmField
		var callCounter: Int = 0
		@JvmField
		var cachedMemory: Int = 0

		// Reads the total memory only once every 5994568 calls, otherwise returns the cached value.
		@JvmStatic
		fun getCachedMemory(): Int {
			// The first call, at callCounter 0, reads memory, and the next 5994567 calls reuse it.
			// The Long result is narrowed by toInt(), which keeps its low 32 bits.
			val mod = callCounter % 5994568
			callCounter++
			return if (mod != 0) cachedMemory else Runtime.getRuntime().totalMemory().toInt().also {
				cachedMemory = it
			}
		}
	}
}
