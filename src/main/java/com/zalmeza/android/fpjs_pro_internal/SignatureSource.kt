/*
 * Gives ByteListProvider the app's signature bytes, which the native bridge reads when they are
 * asked for.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SignatureSource(private val native: NativeDeviceInfo) {
    inner class Signatures {
        val signatures: ByteArray? get() = native.component13()
    }

    fun info(): Signatures = Signatures()
}
