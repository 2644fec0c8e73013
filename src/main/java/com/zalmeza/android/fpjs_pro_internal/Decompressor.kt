/*
 * The payload codec of the transport: encrypt wraps a request body, decrypt unwraps an answer.
 */
package com.zalmeza.android.fpjs_pro_internal

interface PayloadCipher {
    fun encrypt(arr: ByteArray?): ByteArray
    fun decrypt(arr: ByteArray): ByteArray
}

/** Inflates what a ByteTransformer deflated. */
interface Decompressor {
    fun decompress(bytes: ByteArray): Outcome<ByteArray, Throwable>
}
