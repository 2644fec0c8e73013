/*
 * Reads the AudioManager mode through RingerModeSupplier. The supplier is run by a Method taken
 * from MethodCache and invoked reflectively with a zero Long, the supplier, an Int of 1 and a null
 * argument.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.media.AudioManager
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

class RingerModeReader(
    internal val audioManager: AudioManager?
) {

    fun readRingerMode(): Outcome<Int, RingerState> {
        val supplier: Function0<*> = RingerModeSupplier(this)
        // The wrapping call is resolved reflectively and runs the supplier with its default settings.
        val result: Outcome<*, *> = try {
            // The cached Method is used when there is one; otherwise it is resolved from the
            // arguments below.
            val cached = ReflectionHelper.cached(-1174679349)
            ((cached ?: ReflectionHelper.load(
                (Color.argb(0, 0, 0, 0) + 55212).toChar(),
                375 - View.getDefaultSize(0, 0),
                52 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                -82995842,
                false,
                "vD14832N6715",
                arrayOf<Class<*>>(java.lang.Long.TYPE, Function0::class.java, java.lang.Integer.TYPE, Any::class.java)
            )) as Method).invoke(null, 0L, supplier, 1, null) as Outcome<*, *>
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so the cause is rethrown to surface the original error; a Throwable without a cause
            // is rethrown unchanged.
            throw e.cause ?: e
        }
        // An Err from the call becomes Unknown. A success carries the supplier's own Outcome,
        // which may itself be an Unavailable error.
        val mapped: Outcome<*, *> = when (result) {
            is SuccessResult -> result
            is Err -> Err(RingerState.Unknown)
        }
        // normalize receives an Outcome nested inside an Outcome, and its result is returned as a
        // single Outcome<Int, RingerState>.
        @Suppress("UNCHECKED_CAST")
        return ResultUtils.flatten(mapped as Outcome<Outcome<Int, RingerState>, RingerState>)
    }

    sealed class RingerState {
        object Unknown : RingerState()
        object Unavailable : RingerState()
    }
}
