/*
 * Looks up the AudioManager system service on each call and ignores the timeout context. The safe
 * cast gives null rather than throwing when unavailable.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.media.AudioManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class AudioManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> AudioManager? {
        override operator fun invoke(ctx: SafeWithTimeoutProContext) = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
}
