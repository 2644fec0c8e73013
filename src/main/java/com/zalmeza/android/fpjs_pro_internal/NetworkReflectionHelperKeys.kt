/*
 * The string-hiding routines that stood in NetworkReflectionHelper's companion. No job needs them,
 * and they stay out of the build.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.net.NetworkInterface
import java.util.Collections

/**
 * A Kotlin object, so its property initializers and init block run once, in textual order, on
 * first access, and every field below is shared by all calls.
 */
internal object NetworkReflectionHelperKeys {
        /**
         * Set by initKeys. decodeName adds its entries into names longer than one byte, and one
         * method load in decode reads its index 1.
         */
        private var keyBytes: ByteArray? = null
        private var keyShift: Int = 0

        /**
         * Initialization follows textual order, so this block has to stay below keyBytes and
         * keyShift; placed above them, their initializers would overwrite what initKeys writes.
         */
        init {
            initKeys()
        }

        /**
         * Every write to these counters is a sum taken modulo 128, so they stay in 0 to 127. In
         * decode, the parity of decodeStateA plus a constant picks the first pair index, and the
         * parity of decodeStateB plus a constant decides whether a result is stored.
         */
        private var decodeStateA: Int = 0
        private var decodeStateB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var alphabet: CharArray = charArrayOf()
        /**
         * decode does not use this char directly. It passes its code through the same mapping
         * method as the alphabet, and the mapped char's code becomes the grid width.
         */
        private var gridSeed: Char = '\ud183'

        /**
         * Replaces the key that decodeName and decode read. init calls it, and any later call
         * resets both fields again.
         */
        @JvmStatic
        internal fun initKeys() {
            keyBytes = byteArrayOf()
            keyShift = 32
        }

        /**
         * The steps run in a fixed order: advance the counters, combine the seeds, force
         * StaticHolder to initialize, box the seed through a reflected Long method, fetch a map
         * from ValueRegistry, decode a key, and store the boxed seed under that key. An exception
         * in any step ends the method.
         */
        @JvmStatic
        fun initCounters(seed1: Long, seed2: Long) {
            // Example: with stateB at its starting 1, first is 94 and stateA becomes 94; second is
            // then 94 + 71 = 165, so stateB becomes 37.
            val first: Int = stateB + 93
            stateA = first % 128
            // seed2 fills the high 32 bits and seed1 is XORed over all 64, so any bits of seed1
            // above 31 mix with seed2. Example: seed1 5 and seed2 1 give 4294967301.
            val seedCombined: Long = seed1 xor (seed2 shl 32)
            // The value is discarded. A reflective read of a static field forces StaticHolder to
            // initialize first, and a missing public field throws NoSuchFieldException, which
            // nothing here catches.
            StaticHolder::class.java.getField("component9").get(null)
            val second: Int = stateA + 71
            stateB = second % 128

            // decode supplies the method name. getMethod with Long::class.java asks java.lang.Long
            // for a method with one primitive long parameter, and invoke with a null receiver
            // needs that method to be static, so boxedSeed is whatever it returns for
            // seedCombined.
            val boxedSeed: Any? = try {
                val args = arrayOf<Any?>(seedCombined)
                val nameLength: Int = ExpandableListView.getPackedPositionGroup(0L) + 7
                // Any fading edge length below 65536 shifts right to 0, which makes nameShift 1.
                val nameShift: Byte = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 1).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                decode(nameLength, "", nameShift, nameOut)
                val method: Method = Long::class.javaObjectType.getMethod(nameOut[0] as String, Long::class.java)
                method.isAccessible = true
                method.invoke(null, *args)
            } catch (t: Throwable) {
                // Reflection wraps an exception thrown inside the invoked method in
                // InvocationTargetException, so rethrowing the cause surfaces the original. An
                // exception without a cause, such as a failed method lookup, is rethrown as it is.
                throw t.cause ?: t
            }

            // INSTANCE is the static field of a Kotlin object, so get(null) yields the singleton.
            // setPivotYN16904 is then called on it, and its result is the receiver of a Map
            // method, so invoke fails unless that result is a Map.
            val registry: Any? = ValueRegistry::class.java.getField("INSTANCE").get(null)
            val values: Any? = try {
                val method: Method = ValueRegistry::class.java.getMethod("setPivotYN16904")
                method.isAccessible = true
                method.invoke(registry)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }

            val complexToFloat: Float = TypedValue.complexToFloat(0)
            // complexToFloat(0) has a zero mantissa and gives 0.0, so the sign term is 0 and
            // keyLength is 3. complexToFraction(0, 0f, 0f) likewise gives 0, which makes
            // keyShiftValue 77.
            val keyLength: Int = 3 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val complexToFraction: Float = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val keyShiftValue: Byte =
                (77 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toByte()
            val keyOut = arrayOfNulls<Any>(1)
            decode(keyLength, "", keyShiftValue, keyOut)
            val key = keyOut[0] as String

            try {
                // Index 1 is filled first, but invoke passes the arguments in array order, so the
                // two-Object Map method receives key first and boxedSeed second.
                val args = arrayOfNulls<Any>(2)
                args[1] = boxedSeed
                args[0] = key
                val nameLength: Int = ImageFormat.getBitsPerPixel(0) + 4
                val nameShift: Byte = (70 - TextUtils.lastIndexOf("", '0', 0)).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                decode(nameLength, "", nameShift, nameOut)
                val method: Method = Map::class.java.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(values, *args)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }

        // Decodes an obfuscated string of the given length and stores it in out[0].
        private fun decode(length: Int, encoded: String?, offset: Byte, out: Array<Any?>) {
            // Writes a string of exactly length chars into out[0]. The alphabet is remapped into
            // table, pairs of chars from encoded are turned into table entries through a grid of
            // width gridWidth, and every char is then XORed with 0x359a.
            val chars: CharArray? = if (encoded != null) {
                val step: Int = decodeStateA + 57
                decodeStateB = step % 128
                encoded.toCharArray()
            } else {
                null
            }
            val state = CipherState()
            // Each alphabet char goes through the Int-to-Char method at key -1858221102. The
            // method comes from MethodTable, and MethodTable.load supplies it when lookup gives
            // null. mapped keeps the results at the same indices.
            var table: CharArray = alphabet
            val mapped = CharArray(table.size)
            for (index in 0 until table.size) {
                val c: Char = table[index]
                mapped[index] = try {
                    val args = arrayOf<Any?>(c.code)
                    var method: Any? = MethodTable.lookup(-1858221102)
                    if (method == null) {
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = MethodTable.load(
                            TextUtils.indexOf("", '0', 0, 0) + 2002,
                            (51169 - (android.os.Process.myPid() shr 22)).toChar(),
                            52 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            -6703488,
                            false,
                            decodeName(b1, b2.toInt(), (b2 + 2).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            table = mapped

            // gridWidth uses the same lookup key and signature as the alphabet mapping. It is the
            // row length that turns a row and a column into a table index, as row * width + col.
            val seed: Char = gridSeed
            val gridWidth: Char = try {
                val args = arrayOf<Any?>(seed.code)
                var method: Any? = MethodTable.lookup(-1858221102)
                if (method == null) {
                    val first: Int = 2001 - Color.red(0)
                    val second: Char = (51169 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                    val minVolume: Float = AudioTrack.getMinVolume()
                    val third: Int = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 52
                    val b1: Byte = 0
                    val b2: Byte = b1
                    method = MethodTable.load(
                        first,
                        second,
                        third,
                        -6703488,
                        false,
                        decodeName(b1, b2.toInt(), (b2 + 2).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (t: Throwable) {
                throw t.cause ?: t
            }

            val result = CharArray(length)
            val limit: Int
            // An odd length leaves one char without a partner. limit drops to length - 1, and that
            // last char is only shifted down by offset. Example: length 7 gives limit 6, pairs at
            // 0-1, 2-3 and 4-5, and a shifted char at 6.
            if (length % 2 != 0) {
                limit = length - 1
                result[limit] = (chars!![limit].code - offset).toChar()
            } else {
                limit = length
            }
            if (limit > 1) {
                // The parity of decodeStateA + 125 picks the first pair index. From the initial
                // decodeStateA of 0 the sum is 125, which is odd, so pairs start at 0. An even sum
                // starts at 1, and index 0 is then only touched by the XOR pass.
                val step: Int = decodeStateA + 125
                decodeStateB = step % 128
                if (step % 2 == 0) {
                    state.index = 1
                } else {
                    state.index = 0
                }
                while (state.index < limit) {
                    state.first = chars!![state.index]
                    state.second = chars[state.index + 1]
                    // A pair of equal chars skips the grid: both are shifted down by offset, the
                    // same as the unpaired last char.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The method at key -1201078851 takes state and gridWidth interleaved
                        // across thirteen arguments and returns a position. The branches below
                        // read row1, row2, col1 and col2 from state as it stands after this call.
                        val position: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, gridWidth.code, state, state, gridWidth.code, state,
                                state, gridWidth.code, state, state, gridWidth.code, state
                            )
                            var method: Any? = MethodTable.lookup(-1201078851)
                            if (method == null) {
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = MethodTable.load(
                                    KeyEvent.getModifierMetaStateMask().toByte() + 1042,
                                    (TextUtils.getCapsMode("", 0, 0) + 31375).toChar(),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 52,
                                    -691240721,
                                    false,
                                    decodeName(b1, b2.toInt(), b2),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        // There are three cases. If the position equals col2, the first char comes
                        // from a second reflected method and the second from row2 and col2
                        // unchanged. If the rows match, both columns move one left. Otherwise each
                        // char takes the other's column.
                        if (position == state.col2) {
                            val otherPosition: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, gridWidth.code, gridWidth.code, state, state,
                                    gridWidth.code, gridWidth.code, state, gridWidth.code, state
                                )
                                var method: Any? = MethodTable.lookup(-1562610703)
                                if (method == null) {
                                    val b1: Byte = 0
                                    method = MethodTable.load(
                                        ImageFormat.getBitsPerPixel(0) + 2415,
                                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                        52 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        -864547165,
                                        false,
                                        decodeName(b1, b1.toInt(), keyBytes!![1]),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            val secondIndex: Int = state.row2 * gridWidth.code + state.col2
                            result[state.index] = table[otherPosition]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.row1 == state.row2) {
                            // Moving left wraps around: adding gridWidth - 1 before the modulo
                            // keeps the column non-negative. Example: with width 5, col 0 becomes
                            // (0 + 4) % 5 = 4, and col 3 becomes 2.
                            state.col1 = (state.col1 + gridWidth.code - 1) % gridWidth.code
                            state.col2 = (state.col2 + gridWidth.code - 1) % gridWidth.code
                            val firstIndex: Int = state.row1 * gridWidth.code + state.col1
                            val secondIndex: Int = state.row2 * gridWidth.code + state.col2
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // The columns swap between the two rows. Example: with width 4, row1 0
                            // col1 1 and row2 2 col2 3 give indices 0 * 4 + 3 = 3 and 2 * 4 + 1 =
                            // 9.
                            val firstIndex: Int = state.row1 * gridWidth.code + state.col2
                            val secondIndex: Int = state.row2 * gridWidth.code + state.col1
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Every char is XORed with 0x359a after the grid step, including the unpaired and
            // equal-pair ones. Each pass sets decodeStateA to the same value, decodeStateB + 85
            // modulo 128; for example, decodeStateB 125 gives 82.
            for (index in 0 until length) {
                val step: Int = decodeStateB + 85
                decodeStateA = step % 128
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            val decoded = String(result)
            // When decodeStateB + 41 is odd, the method throws NullPointerException and never
            // writes out[0]. Example: decodeStateB 125 gives 166, which is even, so the string is
            // stored; 58 gives 99, which is odd, so it throws.
            val step: Int = decodeStateB + 41
            decodeStateA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = decoded
        }

        // Builds a name from the running sum of the key bytes.
        private fun decodeName(b: Byte, i: Int, b1: Byte): String {
            // Builds a string of i * 2 + 1 chars. The first byte is b1 + 107, and each later byte
            // adds the next keyBytes entry, starting at index 4 - b * 4, to the running value.
            // Every call in this object passes i as 0, so each name is a single byte, for example
            // 109 when b1 is 2, and keyBytes is never read here.
            var keyIndex: Int = 4 - b * 4
            val size: Int = i * 2 + 1
            val key: ByteArray? = keyBytes
            val bytes = ByteArray(size)
            var value: Int = b1 + 107
            var position: Int
            if (key == null) {
                // With keyBytes null, the first byte also takes in keyIndex. Example: b 0 and b1 2
                // give 4 + 109 = 113.
                value = keyIndex + value
                keyIndex++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next: Int = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    // This String constructor takes a high byte of 0, so each char is the byte's
                    // unsigned value: a byte of -1 becomes char 255.
                    return java.lang.String(bytes, 0).toString()
                }
                value += key!![keyIndex]
                keyIndex++
                position = next
            }
        }
}
