/*
 * Frames a payload with a random-seeded header, random padding and a random 7-byte key, and XORs
 * the data with that key; decrypt reverses these steps. When enabled, encrypt first runs the data
 * through the ByteTransformer and sets a flag, so that decrypt passes the recovered bytes to the
 * Decompressor.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.experimental.xor
import kotlin.random.Random
import kotlin.random.nextUInt

class RandomXorCipher(
    private val transformer: ByteTransformer,
    private val decoder: Decompressor,
    private val enabled: Boolean
) : PayloadCipher {

    companion object {
        private const val AUX_HEADER_LENGTH = 4
        private const val DATA_STUB_LENGTH = 7
    }

    override fun encrypt(arr: ByteArray?): ByteArray {
        // A null input, or a transform that fails, gives an empty array.
        val dat = if (enabled) {
            val transformed = transformer.transform(arr)
            OutcomeValues.valueOrNull(transformed)
        } else {
            arr
        } ?: return byteArrayOf()
        val flag: Byte = if (enabled) {
            0x0A
        } else {
            0x07
        }
        val signature = kotlin.random.Random.nextUInt(127u).toByte()
        val payloadLength = kotlin.random.Random.nextUInt(127u).toByte() % 128
        // The layout is four header bytes, then payloadLength random bytes, then the 7-byte key,
        // then the XORed data. For example, payloadLength 2 and 3 data bytes give 16 bytes, with
        // the key at 6..12 and the data at 13..15.
        val headerSize = AUX_HEADER_LENGTH + DATA_STUB_LENGTH

        // prepare results
        val res = ByteArray(payloadLength + headerSize + dat.size)
        res[0] = signature
        // Each header byte after the seed is stored as the seed plus a value, wrapping modulo 256.
        res[1] = signature.addBytes(0x03)
        res[2] = signature.addBytes(flag)
        res[3] = signature.addBytes(payloadLength.toByte())

        val fake0 = kotlin.random.Random.nextBytes(payloadLength)
        for (x in fake0.indices) {
            res[x + AUX_HEADER_LENGTH] = fake0[x]
        }

        val fake1 = kotlin.random.Random.nextBytes(DATA_STUB_LENGTH)
        for (x in 0 until DATA_STUB_LENGTH) {
            res[payloadLength + AUX_HEADER_LENGTH + x] = fake1[x]
        }

        for (x in dat.indices) {
            res[x + payloadLength + AUX_HEADER_LENGTH + fake1.size] =
                (fake1[x % DATA_STUB_LENGTH] xor dat[x])
        }
        return res
    }

    override fun decrypt(arr: ByteArray): ByteArray {
        if (arr.size < AUX_HEADER_LENGTH) return byteArrayOf()
        val seed = arr[0]
        // The difference comes out right despite sign extension. Seed 126 plus 3 is stored as 129,
        // which reads back as Byte -127; its UInt value minus 126, taken modulo 256, gives 3.
        val magicCode = arr[1].unsignedDifference(seed)
        val compressionFlag = arr[2].unsignedDifference(seed)

        // Only magic value 0x03 with flag 0x07 or 0x0A is accepted; any other header yields an
        // empty array.
        val (dat, isCompressed) = if (magicCode == 0x03 &&
            listOf(0x07, 0x0A).contains(compressionFlag)
        ) {
            val offs = arr[3].unsignedDifference(seed)
            val dStart = AUX_HEADER_LENGTH + offs
            val dEnd = dStart + DATA_STUB_LENGTH
            // A padding offset that points past the end gives an empty result; every byte after
            // the key is treated as data.
            if (dEnd > arr.size) return byteArrayOf()
            val unpackData =
                arr.copyOfRange(dStart, dEnd)
            val unpacked = ByteArray(arr.size - dEnd)
            val offset: Int = arr.size - unpacked.size
            for (i in unpacked.indices) {
                unpacked[i] = (arr[i + offset] xor unpackData[i % DATA_STUB_LENGTH])
            }
            unpacked to (compressionFlag == 0x0A)
        } else {
            byteArrayOf() to false
        }
        // Flag 0x0A marks transformed data, so it is decompressed; if decompression fails, the
        // default passed is an empty array.
        return when {
            dat.isEmpty() -> dat
            !isCompressed -> dat
            else ->
                OutcomeValues.valueOrDefault(decoder.decompress(dat), byteArrayOf())
        }


    }

    private fun Byte.addBytes(d: Byte): Byte {
        return (this.toUInt().plus(d.toUInt())).toByte()
    }

    private fun Byte.unsignedDifference(d: Byte): Int {
        return ((this.toUInt() - d.toUInt()) % 256u).toInt()
    }

}
