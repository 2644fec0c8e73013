/*
 * Turns a byte array into an Outcome holding either the new bytes or the Throwable that stopped
 * the conversion.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface ByteTransformer {
    Outcome<byte[], Throwable> transform(byte[] input);
}
