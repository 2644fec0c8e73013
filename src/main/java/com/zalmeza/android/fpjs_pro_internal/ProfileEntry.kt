/*
 * Holds mutable profile fields, each volatile so writes are seen across threads, though a change
 * spanning several fields is not atomic. toString always yields an empty string, so logging an
 * entry shows no field values.
 */
package com.zalmeza.android.fpjs_pro_internal

data class ProfileEntry(
    @Volatile var deviceId: String? = null,
    @Volatile var platform: String? = null,
    @Volatile var apiLevel: Int? = null,
    @Volatile var flags: Int = 0,
    @Volatile var firstSeenMillis: Long? = null,
    @Volatile var lastSeenMillis: Long? = null,
    @Volatile var durationMillis: Long? = null,
    @Volatile var expiresMillis: Long? = null,
    @Volatile var sampleMillis: Long? = null,
    @Volatile var updatedMillis: Long? = null,
) {
    override fun toString(): String {
        return ""
    }
}
