/*
 * Exposes signature bytes as a callable list; every failure throws rather than returning a Result.
 */
package com.zalmeza.android.fpjs_pro_internal

// Reads the native signature bytes as unsigned values; fails when they are disabled, missing or empty.
internal class ByteListProvider(private val source: SignatureSource) : () -> List<Int> {

    override fun invoke(): List<Int> {
        return readByteList()
    }

    fun readByteList(): List<Int> {
        // The source is queried before the flag check, so info() runs even when the feature is
        // off.
        val nativeInfo = source.info()
        return if(ReadGate.isOpen()) {
            val byteArray = nativeInfo.signatures ?: throw NativeBridgeException()
            if (byteArray.isEmpty()) {
                throw EmptySignaturesException()
            }
            // Masking with 0xFF maps signed bytes into 0..255, so byte -1 becomes 255 and -128
            // becomes 128.
            byteArray.map { byte -> byte.toInt() and 0xFF }
        } else {
            throw CheckException()
        }
    }
}
