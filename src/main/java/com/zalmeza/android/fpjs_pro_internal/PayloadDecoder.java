/*
 * Contract for turning encoded bytes and a KeyMaterial into a Decoded pair, with failure carried
 * as the Throwable side of Result.
 */
package com.zalmeza.android.fpjs_pro_internal;

// Decodes a byte payload using a KeyMaterial instance.
public interface PayloadDecoder {

    Result<Decoded, Throwable> decode(byte[] encoded, KeyMaterial key);

    // Pairs a key with a parsed value.
    final class Decoded {
        final KeyMaterial key;
        final ParsedValue parsedValue;

        public Decoded(KeyMaterial key, ParsedValue parsedValue) {
            this.key = key;
            this.parsedValue = parsedValue;
        }
    }
}
