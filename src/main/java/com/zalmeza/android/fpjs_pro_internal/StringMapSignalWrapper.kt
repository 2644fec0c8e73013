package com.zalmeza.android.fpjs_pro_internal

internal object StringMapSignalWrapper {

    private val tag: String = NamedConstants.StringMapTag.value
    private var stateCounter = 1
    private var stateFlag = 0
    private var stateLast = 0
    private var stateMark = 1

    // Opaque counter bookkeeping run once when the object is loaded.
    init {
        // This expression equals stateLast + 0x31, since 2·(a or b) − (a xor b) = a + b. With
        // stateLast at 0 it gives 49, so stateMark starts at 49.
        val seeded = ((stateLast or 0x31) shl 1) - (stateLast xor 0x31)
        stateMark = seeded % 128
        seeded % 2
    }

    fun wrapStringMap(outcome: Outcome<List<NamedEntry>, Throwable>): Result<Map<String, String>> {
        2 % 2
        // Because (a xor b) plus twice (a and b) equals a + b, this is stateFlag + 7. From
        // stateFlag 0 it yields 7, which is stored as stateCounter and is odd.
        val flagSum = (stateFlag xor 7) + ((stateFlag and 7) shl 1)
        stateCounter = flagSum % 128
        if (flagSum % 2 == 0) {
            outcome is SuccessResult
            29 / 0
        }
        return when (outcome) {
            is SuccessResult -> {
                // The element type is not checked by this cast; an element that is not a
                // NamedEntry only fails once the loop uses it.
                val entries = outcome.value as List<NamedEntry>
                // (a and b) + (a or b) also equals a + b, so this is stateCounter + 109, and it is
                // folded into stateFlag.
                val beforeLoop = (stateCounter and 0x6d) + (stateCounter or 0x6d)
                stateFlag = beforeLoop % 128
                if (beforeLoop % 2 != 0) {
                    4 / 3
                }
                // associate keeps the last pair for a repeated name, and an empty list gives an
                // empty map.
                val values = entries.associate { entry ->
                    val loopSum = (stateCounter and 0x3b) + (stateCounter or 0x3b)
                    stateFlag = loopSum % 128
                    val args = arrayOf<Any?>(entry)
                    val key = entry.name()
                    // Four CallSeed.next() values are drawn per entry, two before the pair is
                    // built and two inline as dispatch arguments, in this order.
                    val firstSeed = CallSeed.next()
                    val secondSeed = CallSeed.next()
                    // The cast to String throws ClassCastException if dispatch returns anything
                    // else, including null, and nothing here catches it.
                    val pair = Pair(
                        key,
                        NamedEntry.dispatch(
                            CallSeed.next(),
                            args,
                            firstSeed,
                            secondSeed,
                            -1281562386,
                            CallSeed.next(),
                            1281562386
                        ) as String
                    )
                    if (loopSum % 2 != 0) {
                        (null as Any?)!!.hashCode()
                    }
                    pair
                }
                // The success signal pairs the tag with the map just built.
                val signal: Result<Map<String, String>> = Result.Success(tag, values)
                // stateFlag + 25, reduced mod 128, becomes the next stateCounter.
                val afterLoop = stateFlag + 25
                stateCounter = afterLoop % 128
                afterLoop % 2
                signal
            }

            is Err -> {
                outcome.error
                // The failure carries only the tag, a null second argument and Reason.Generic,
                // whatever the error was.
                val signal: Result<Map<String, String>> =
                    Result.Err(tag, null, StatusCode.Problem.Unspecified)

                // Opaque predicate over two seed values.
                val firstSeed = RandomSource.nextValue()
                val notA = ((0x55915dbe and firstSeed) or (0x55915dbe xor firstSeed)).inv()
                val invFirst = firstSeed.inv()
                val notB = ((invFirst xor 0xa0b39f7d.toInt()) or (invFirst and 0xa0b39f7d.toInt())).inv()
                val weightedA = -(-(((notA and notB) or (notA xor notB)) * -1808))
                val notC = ((0x5fdd7dbe and firstSeed) or (0x5fdd7dbe xor firstSeed)).inv()
                val orMask = (invFirst and 0xaa6ea241.toInt()) or (invFirst xor 0xaa6ea241.toInt())
                val notD = ((orMask and 0xa0b39f7d.toInt()) or (orMask xor 0xa0b39f7d.toInt())).inv()
                val partial = (0xa78405de.toInt() xor weightedA) +
                        ((weightedA and 0xa78405de.toInt()) shl 1) +
                        ((notC and notD) or (notC xor notD)) * 904
                val notE = (0x5f4c6082 or firstSeed).inv()
                val maskedE = (notE and 0xa4c2000) or (0xa4c2000 xor notE)
                val notF = (firstSeed.inv() or 0xaa6ea241.toInt()).inv()
                val weightedF = -(-(((notF and maskedE) or (maskedE xor notF)) * 904))
                val leftSide = (partial and weightedF) + (weightedF or partial)

                val secondSeed = RandomSource.nextValue()
                val notG = ((0xd8106230.toInt() xor secondSeed) or (0xd8106230.toInt() and secondSeed)).inv()
                val weightedG = -(-(((notG and 0x4095cd) or (0x4095cd xor notG)) * -280))
                val notH = ((0xd8106230.toInt() xor secondSeed) or (0xd8106230.toInt() and secondSeed)).inv()
                val notI = ((0x9050d7fd.toInt() xor secondSeed) or (0x9050d7fd.toInt() and secondSeed)).inv()
                val partialRight = (0x5adf31ed and weightedG) + (weightedG or 0x5adf31ed) +
                        ((notH and notI) or (notH xor notI)) * 140
                val notJ = ((0xd850f7fd.toInt() and secondSeed) or (0xd850f7fd.toInt() xor secondSeed)).inv()
                val invSecond = secondSeed.inv()
                val notK = ((0xd8106230.toInt() and invSecond) or (0xd8106230.toInt() xor invSecond) or 0x6faf2802).inv()
                val combinedJK = (notK and notJ) or (notJ xor notK)
                val invSecondAgain = secondSeed.inv()
                val orMaskL = (invSecondAgain and 0x9050d7fd.toInt()) or (0x9050d7fd.toInt() xor invSecondAgain)
                val notL = ((orMaskL and 0x27ef9dcf) or (orMaskL xor 0x27ef9dcf)).inv()
                val weightedL = -(-(((notL and combinedJK) or (combinedJK xor notL)) * 140))
                if (leftSide <= (partialRight and weightedL) + (weightedL or partialRight)) {
                    4 / 0
                }
                signal
            }
        }
    }
}
