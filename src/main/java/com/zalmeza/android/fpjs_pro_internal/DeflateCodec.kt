/*
 * Compresses and decompresses byte arrays with raw deflate, with no zlib header or checksum, so
 * data made by transform is what decompress expects. Each method wraps its stream work in a lambda
 * and hands it to a method looked up through ReflectionHelper, which runs it and returns the
 * Outcome.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.util.Random
import java.util.zip.Deflater
import java.util.zip.DeflaterInputStream
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream

@Suppress("unused")
class DeflateCodec : ByteTransformer, Decompressor {
    companion object {
        private var randomValue = 0
        private var counter = 0

        private fun nextRandom(): Int {
            // The first call, with counter 0, draws a value, and the next 6905598 calls return
            // that same value.
            if (counter++ % 6905599 == 0) randomValue = Random().nextInt()
            return randomValue
        }
    }


    @Suppress("SameReturnValue")
    override fun transform(bytes: ByteArray): Outcome<ByteArray, Throwable> {
        return try {
            // Runs only when the resolved method calls it. It reads the whole compressed stream
            // into memory, and use closes the stream even when reading fails.
            val deflateAction = {
                DeflaterInputStream(
                    bytes.inputStream(),
                    Deflater(Deflater.DEFAULT_COMPRESSION, true)
                ).use {
                    it.readBytes()
                }
            }
            // The action is run through a reflectively resolved method.
            val method = (ReflectionHelper.cached(-1174679349)
                ?: ReflectionHelper.load(
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 55212).toChar(),
                    AndroidCharacter.getMirror('0').code + 327,
                    52 - TextUtils.getCapsMode("", 0, 0),
                    -82995842,
                    false,
                    "vD14832N6715",
                    arrayOf<Class<*>>(Long::class.java, Function0::class.java, Int::class.java, Any::class.java)
                )) as Method

            // A null receiver means a static method is called. The arguments 0L, the action, 1 and
            // null follow the four parameter types given to load, in that order, and the cast to
            // Outcome is unchecked.
            @Suppress("UNCHECKED_CAST")
            method.invoke(null, 0L, deflateAction, 1, null) as Outcome<ByteArray, Throwable>
        } catch (throwable: Throwable) {
            // Reflection wraps any error thrown inside the invoked method, so the cause is
            // unwrapped to rethrow the original error, such as a ZipException from the stream.
            throw throwable.cause ?: throwable
        }
    }

    @Suppress("SameReturnValue")
    override fun decompress(bytes: ByteArray): Outcome<ByteArray, Throwable> {
        return try {
            // Inflater(true) reads raw deflate data, matching the Deflater(…, true) in transform,
            // so decompress(transform(x)) gives back x.
            val inflateAction = {
                InflaterInputStream(
                    bytes.inputStream(),
                    Inflater(true)
                ).use {
                    it.readBytes()
                }
            }

            // The action is run through a reflectively resolved method.
            val method = (ReflectionHelper.cached(-1174679349)
                ?: ReflectionHelper.load(
                    (KeyEvent.keyCodeFromString("") + 55212).toChar(),
                    375 - View.resolveSizeAndState(0, 0, 0),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 52,
                    -82995842,
                    false,
                    "vD14832N6715",
                    arrayOf<Class<*>>(Long::class.java, Function0::class.java, Int::class.java, Any::class.java)
                )) as Method

            @Suppress("UNCHECKED_CAST")
            method.invoke(null, 0L, inflateAction, 1, null) as Outcome<ByteArray, Throwable>
        } catch (throwable: Throwable) {
            // Errors are rethrown, not returned as a failed Outcome, just as in transform.
            throw throwable.cause ?: throwable
        }
    }
}
