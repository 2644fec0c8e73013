package com.zalmeza.android.fpjs_pro_internal

object CallStateMapper {
    private var componentIndex: Int = 0
    private var toggleState: Int = 1
    private var resultState: Int = 1
    private val tagKey: String = NamedConstants.CallState.value
    private var componentCounter: Int = 0

    init {
        val step: Int = toggleState + 71
        componentCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun toResult(
        p: Outcome<out CallResult, out Throwable>
    ): Result<Int> {
        // Opaque predicate over counter values
        val counterValue: Int = OpaqueCounter.Source.readInfo()
        val notOrLow: Int = (0x3ee7fc74 or counterValue).inv()
        val notOrHigh: Int = ((0xf71fd7ff.toInt() and counterValue) or (0xf71fd7ff.toInt() xor counterValue)).inv()
        val leftBase: Int = 1814479718 + ((notOrLow and notOrHigh) or (notOrLow xor notOrHigh)) * 69
        val notOrMid: Int = (0x1ee07c24 or counterValue).inv()
        val midMask: Int = (notOrMid and 0x20078050) or (0x20078050 xor notOrMid)
        val notOrTop: Int = (counterValue or 0xd71857af.toInt()).inv()
        val leftScaled: Int = ((notOrTop and midMask) or (midMask xor notOrTop)) * -69
        val otherCounter: Int = OpaqueCounter.Source.readInfo()
        val notOrRight: Int = (0x67a5d605 or otherCounter).inv()
        val rightBase: Int = -1765589324 -
            (-(-(((notOrRight and 0xa3931f88.toInt()) or (0xa3931f88.toInt() xor notOrRight)) * 56))).inv()
        val rightSum: Int = ((rightBase or 0xb038e710.toInt()) shl 1) - (0xb038e710.toInt() xor rightBase)
        val invertedCounter: Int = otherCounter.inv()
        val rightMask: Int = ((invertedCounter and 0xa3931f88.toInt()) or (invertedCounter xor 0xa3931f88.toInt())).inv()
        val rightScaled: Int = ((rightMask and 0x67a5d605) or (0x67a5d605 xor rightMask)) * 56
        if (((leftBase or leftScaled) shl 1) - (leftScaled xor leftBase) - 300503628 >
            (rightSum xor rightScaled) + ((rightScaled and rightSum) shl 1)
        ) {
            throw ArithmeticException("/ by zero")
        }

        if (p is SuccessResult<*>) {
            val callResult = p.value as CallResult
            val result: Result<Int> = Result.Success(
                tagKey,
                StatusCodeMapper.toStatusCode(callResult)
            )
            val index: Int = componentIndex
            val step: Int = (index and 0x29) + (index or 0x29)
            resultState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        if (p !is Err<*>) {
            throw NoWhenBranchMatchedException()
        }

        val error = p.value
        val result: Result<Int> = Result.Err(
            tagKey,
            null,
            StatusCode.Problem.Unspecified
        )
        val thirdCounter: Int = OpaqueCounter.Source.readInfo()
        val invertedThird: Int = thirdCounter.inv()
        val maskLow: Int = ((0x3c8e3b1 and invertedThird) or (0x3c8e3b1 xor invertedThird)).inv()
        val maskMerged: Int = (maskLow and 0x74170c44) or (0x74170c44 xor maskLow)
        val maskHigh: Int = ((0x88a8501b.toInt() xor invertedThird) or (0x88a8501b.toInt() and invertedThird)).inv()
        val maskTop: Int = (invertedThird or 0x7757afe4).inv()
        val fourthCounter: Int = OpaqueCounter.Source.readInfo()
        val invertedFourth: Int = fourthCounter.inv()
        val maskWide: Int = ((0x92f4b184.toInt() xor invertedFourth) or (0x92f4b184.toInt() and invertedFourth)).inv()
        val scaledWide: Int = ((maskWide and 0x19b0f441) or (0x19b0f441 xor maskWide)) * -602
        val maskOuter: Int =
            ((0x92f4b184.toInt() and fourthCounter) or (0x92f4b184.toInt() xor fourthCounter)).inv() or 0x9004441
        val maskInner: Int = (invertedFourth and 0x6d0b4e7b) or (invertedFourth xor 0x6d0b4e7b)
        val maskNarrow: Int = ((maskInner and 0x19b0f441) or (maskInner xor 0x19b0f441)).inv()
        val invertedFourthCopy: Int = fourthCounter.inv()
        if (1583991962 +
            ((maskMerged and maskHigh) or (maskMerged xor maskHigh) or
                ((0x884011.inv() and thirdCounter) or (0xff77bfee.toInt() xor thirdCounter)).inv()) * -84 +
            (((thirdCounter and 0x88a8501b.toInt()) or (0x88a8501b.toInt() xor thirdCounter)).inv() or
                0xfc371c4e.toInt() or
                ((invertedThird xor 0x7757afe4) or (invertedThird and 0x7757afe4)).inv()) * -84 +
            ((maskTop and 0x884011) or (maskTop xor 0x884011)) * 84 <=
            (0x2725ea35 xor scaledWide) + ((scaledWide and 0x2725ea35) shl 1) +
            ((maskNarrow and maskOuter) or (maskOuter xor maskNarrow)) * -301 +
            ((invertedFourthCopy and 0x19b0f441) or (invertedFourthCopy xor 0x19b0f441)).inv() * 301
        ) {
            throw NullPointerException()
        }

        return result
    }
}
