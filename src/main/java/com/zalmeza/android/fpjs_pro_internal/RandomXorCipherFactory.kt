/*
 * Builds new RandomXorCipher instances through create, and through invoke so the factory can be
 * passed as a function value.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object RandomXorCipherFactory : () -> RandomXorCipher {

    override fun invoke(): RandomXorCipher {
        return create()
    }

    fun create(): RandomXorCipher {
        // One instance fills both roles.
        val compressor = DeflateCodec()
        return RandomXorCipher(
            transformer = compressor,
            decoder = compressor,
            enabled = false,
        )
    }
}
