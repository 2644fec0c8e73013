/*
 * Produces strings from fixed tables and key values and uses them to push combined long values
 * into LongCache's shared map. buildString expands bytes from decodeTable into a Latin-1 string.
 * decryptString builds its output one char at a time, calling helper methods fetched through
 * MethodCache that share a DecodeState, then XORs each char with the key fields set by initKeys.
 * putLong and storeLongValue each fold two longs into one, box it through a Long method whose name
 * comes from decryptString, fetch LongCache's map by reflection and put the value under a
 * decrypted key.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign

class StringDecoder {

    companion object {

        /**
         * Empty as declared; buildString with length 0 never reads from it, since the loop breaks
         * before its first read.
         */
        private var decodeTable: ByteArray = ByteArray(size = 0)
        private var decodeSeed: Int = 0x9f

        /**
         * Counters rolled within 0..127 as each method runs; they are plain static fields with no
         * locking.
         */
        private var roundLow: Int = 0
        private var roundHigh: Int = 1
        private var storeCount: Int = 0
        private var storeStep: Int = 1
        private var initStep: Int = 0
        private var initCount: Int = 1

        /**
         * Key parts mixed into every char decryptString emits; they hold zero until initKeys runs.
         */
        private var keyLong: Long = 0
        private var keyInt: Int = 0
        private var keyChar: Char = '\u0000'

        private fun initKeys() {
            keyLong = 3986044815762751819L
            keyInt = -79315709
            keyChar = 0x814b.toChar()
        }

        /**
         * Runs initKeys when the companion is first loaded, before any decode can use the key
         * fields.
         */
        init {
            initKeys()
            val step = initCount + 117
            initStep = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds length*4+1 bytes: the first is delta*2+66, and each later byte adds the next
         * decodeTable entry to a running total, truncated to a byte. The read index starts at
         * 4-offset*3 and moves by one per byte. With length 0, as in every call here, total is 0,
         * so one byte is written and the loop breaks before touching decodeTable.
         */
        @Suppress("SameParameterValue")
        private fun buildString(length: Byte, offset: Byte, delta: Short): String {
            val total = length * 4
            var ci = 3 - offset * 3
            var acc = delta * 2 + 66
            val result = ByteArray(total + 1)
            val buf = decodeTable
            var k = 0
            while (true) {
                ci++
                result[k] = acc.toByte()
                if (k == total) break
                acc += buf[ci]
                k++
            }
            // each byte becomes one char in the range 0..255
            return String(result, Charsets.ISO_8859_1)
        }

        /**
         * Fills result[0] with a string as long as outKey. plainText seeds one working char array
         * and cipherText another. Each step reads two indices from helpers working on a
         * DecodeState, updates both arrays through two more helpers, and XORs the chosen seed char
         * with the matching outKey char and the key fields. Returning through the array lets the
         * method itself return Unit.
         */
        private fun decryptString(
            cipherText: String,
            plainText: String,
            constant: Int,
            salt: Char,
            outKey: String,
            result: Array<Any?>
        ) {
            val start = roundLow + 5
            roundHigh = start % 128
            if (start % 2 == 0) {
                throw NullPointerException()
            }
            val k2 = outKey.toCharArray()
            val k1 = plainText.toCharArray()
            val data = cipherText.toCharArray()

            val ctx = DecodeState()

            val first = k1.size
            val seed = k1.copyOf(first)
            val others = data.copyOf(data.size)

            seed[0] = (seed[0].code xor salt.code).toChar()
            others[2] = others[2] + constant

            // One output char per outKey char.
            val out = CharArray(k2.size)
            ctx.index = 0
            // ctx.index drives the loop and travels inside ctx to each helper, so it advances only
            // after the output char for that position is written.
            while (ctx.index < k2.size) {
                val loopStep = roundHigh + 77
                roundLow = loopStep % 128

                // Each helper Method is looked up by its numeric id in MethodCache and loaded only
                // on a miss, so later steps reuse it. The load arguments come from platform calls
                // on fixed inputs.
                val left = try {
                    var leftMethod = MethodCache.get(-1305083861)
                    if (leftMethod == null) {
                        val uptime = SystemClock.uptimeMillis()
                        leftMethod = MethodCache.load(
                            1197 - Gravity.getAbsoluteGravity(0, 0),
                            (uptime.sign + 29189).toChar(),
                            49 - ExpandableListView.getPackedPositionChild(0L),
                            -594379399,
                            false,
                            buildString(0, 0, 0x1b),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (leftMethod as Method).invoke(null, ctx) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown error in InvocationTargetException; rethrowing
                    // its cause lets callers see the original exception, with e itself as the
                    // fallback when there is no cause.
                    throw e.cause ?: e
                }

                val right = try {
                    var rightMethod = MethodCache.get(419216923)
                    if (rightMethod == null) {
                        rightMethod = MethodCache.load(
                            ExpandableListView.getPackedPositionGroup(0L) + 2725,
                            TextUtils.indexOf("", "").toChar(),
                            KeyEvent.keyCodeFromString("") + 52,
                            1985528649,
                            false,
                            buildString(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (rightMethod as Method).invoke(null, ctx) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Only the first four chars of seed feed this product, since the index is taken
                // modulo 4.
                val mixed = seed[ctx.index % 4].code * 32718
                val picked = others[left]
                // Its return value is not used here; ctx.value is read after the following swap
                // call.
                try {
                    var mixMethod = MethodCache.get(1526908792)
                    if (mixMethod == null) {
                        mixMethod = MethodCache.load(
                            572 - AndroidCharacter.getMirror('0').code,
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 46737).toChar(),
                            51 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            900119082,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (mixMethod as Method).invoke(null, ctx, mixed, picked.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val swapped = seed[right].code * 32718
                val other = others[left]
                val replacement = try {
                    var swapMethod = MethodCache.get(-2019799982)
                    if (swapMethod == null) {
                        swapMethod = MethodCache.load(
                            937 - TextUtils.getCapsMode("", 0, 0),
                            (Process.myTid() shr 22).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 53,
                            -382193408,
                            false,
                            buildString(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (swapMethod as Method).invoke(null, swapped, other.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // others[right] takes the swap result, and seed[right] takes ctx.value as left by
                // the helpers, so later steps see both updates.
                others[right] = replacement
                seed[right] = ctx.value
                val pos = ctx.index
                val cipherChar = k2[ctx.index]
                // XOR of seed[right], the outKey char at this index, and three terms derived from
                // keyLong, keyInt and keyChar. toInt().toChar() keeps only the low 16 bits of the
                // Long result.
                out[pos] = (seed[right].code.toLong() xor cipherChar.code.toLong() xor
                        (keyLong xor 0x375146a41653814bL) xor
                        (keyInt.toLong() xor 0x375146a41653814bL).toInt().toLong() xor
                        (keyChar.code.toLong() xor 0x375146a41653814bL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                ctx.index++
                val endStep = roundLow + 3
                roundHigh = endStep % 128
            }

            result[0] = String(out)
        }

        /**
         * Combines first and second into one long and boxes it through a static java.lang.Long
         * method taking a long, whose name comes from decryptString. The boxed value is then put
         * into LongCache's map under a decrypted key through a two-argument Map method, all by
         * reflection.
         */
        private fun putLong(first: Long, second: Long) {
            val count = storeCount
            val entryStep = count + 109
            storeStep = entryStep % 128
            // second is shifted into the high half and XORed, so first's high bits mix with
            // second's low bits: first 5 and second 1 give 4294967296 xor 5 = 4294967301, and a
            // negative first flips the high half.
            val target = first xor (second shl 32)
            val checkStep = count + 47
            storeStep = checkStep % 128

            val boxed = try {
                val name = arrayOfNulls<Any?>(1).apply {
                    decryptString(
                        "\u0000\u0000\u0000\u0000",
                        "",
                        58012968 - (ViewConfiguration.getScrollBarSize() shr 8),
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        "",
                        this
                    )
                }[0] as String
                val method = java.lang.Long::class.java.getMethod(name, java.lang.Long.TYPE)
                method.isAccessible = true
                method.invoke(null, target)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The LongCache instance and its map are both fetched by reflection rather than
            // through the map property.
            val instance = LongCache::class.java.getField("").get(null)
            val map = try {
                val method = LongCache::class.java.getMethod("")
                method.isAccessible = true
                method.invoke(instance)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val key = arrayOfNulls<Any?>(1).apply {
                decryptString(
                    "\u0000\u0000\u0000\u0000",
                    "",
                    1943714834 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (46383 - TextUtils.getOffsetBefore("", 0)).toChar(),
                    "",
                    this
                )
            }[0] as String

            // Errors from the reflective put are rethrown as their cause, as in every reflective
            // step of this method.
            try {
                val name = arrayOfNulls<Any?>(1).apply {
                    decryptString(
                        "\u0000\u0000\u0000\u0000",
                        "",
                        KeyEvent.keyCodeFromString("") + 931151155,
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 43315).toChar(),
                        "",
                        this
                    )
                }[0] as String
                val method = Map::class.java.getMethod(name, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(map, key, boxed)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val endStep = storeCount + 7
            storeStep = endStep % 128
        }

        /**
         * Follows the same flow as putLong, but with other decrypt constants for the method names
         * and the key, and different counter steps.
         */
        private fun storeLongValue(first: Long, second: Long) {
            val target = first xor (second shl 32)
            val entryStep = storeCount + 7
            storeStep = entryStep % 128

            val boxed = try {
                val name = arrayOfNulls<Any?>(1).apply {
                    decryptString(
                        "\u0000\u0000\u0000\u0000",
                        "",
                        58012968 - TextUtils.getCapsMode("", 0, 0),
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        "",
                        this
                    )
                }[0] as String
                val method = java.lang.Long::class.java.getMethod(name, java.lang.Long.TYPE)
                method.isAccessible = true
                method.invoke(null, target)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val instance = LongCache::class.java.getField("").get(null)
            val map = try {
                val method = LongCache::class.java.getMethod("")
                method.isAccessible = true
                method.invoke(instance)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val key = arrayOfNulls<Any?>(1).apply {
                decryptString(
                    "\u0000\u0000\u0000\u0000",
                    "",
                    766724145 - TextUtils.getOffsetBefore("", 0),
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 49130).toChar(),
                    "",
                    this
                )
            }[0] as String

            try {
                val name = arrayOfNulls<Any?>(1).apply {
                    decryptString(
                        "\u0000\u0000\u0000\u0000",
                        "",
                        931151154 - ImageFormat.getBitsPerPixel(0),
                        (Gravity.getAbsoluteGravity(0, 0) + 43315).toChar(),
                        "",
                        this
                    )
                }[0] as String
                val method = Map::class.java.getMethod(name, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(map, key, boxed)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val endStep = storeCount + 67
            storeStep = endStep % 128
        }
    }
}
