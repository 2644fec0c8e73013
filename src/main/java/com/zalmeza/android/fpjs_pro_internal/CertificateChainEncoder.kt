/*
 * Serializes a certificate chain into one Base64 string, writing each certificate's encoded bytes
 * after a four-byte little-endian length prefix, in chain order.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal object CertificateChainEncoder {
    private val TAG = NamedConstants.Certificates.value

    @JvmStatic
    fun encodeCertificateChain(
        certificateHolder: CertificateHolder,
        encodeOptions: EncodeOptions
    ): Result<String?> {
        // Chain encoding turned off yields the none state without reading any certificates.
        if (!encodeOptions.enabled) return Result.Err(TAG, null, ResultUtils.noneState)
        val result = runCatching {
            // A null list, certificate or encoding throws here, and runCatching turns that into
            // the failed state.
            certificateHolder.certificates!!.map { certificate ->
                certificate!!.encoded!!
            }.map {
                // Each certificate is written as a little-endian length prefix followed by its encoded bytes.
                listOf(
                    ByteBuffer.allocate(Integer.BYTES).order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(it.size).array(), it
                )
            }.flatten().let { byteList ->
                val resultByteBuffer =
                    ByteBuffer.allocate(byteList.fold(0) { accum, newValue -> accum + newValue.size })
                // The buffer is sized to the exact total, e.g. certificates of 300 and 500 bytes
                // give 4+300+4+500 = 808 bytes.
                byteList.forEach { resultByteBuffer.put(it) }
                resultByteBuffer.array()
            }.let {
                Base64.encodeToString(it, Base64.NO_WRAP)
            }
        }

        return when {
            result.isFailure -> Result.Err(TAG, null, ResultUtils.failedState)
            else -> Result.Success(TAG, result.getOrThrow())
        }
    }
}
