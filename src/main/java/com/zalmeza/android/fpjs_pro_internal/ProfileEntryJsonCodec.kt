package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONArray

class ProfileEntryJsonCodec {

    // Lookup keys are decoded lazily on first use.
    private val keyFirst by lazy { NamedConstants.DeviceId.value }
    private val platformKey by lazy { NamedConstants.Platform.value }
    private val localeKey by lazy { NamedConstants.ApiLevel.value }
    private val keyFourth by lazy { NamedConstants.FirstSeen.value }
    private val keyFifth by lazy { NamedConstants.LastSeen.value }
    private val keySixth by lazy { NamedConstants.Duration.value }
    private val keySeventh by lazy { NamedConstants.Expires.value }
    private val keyThird by lazy { NamedConstants.Sample.value }
    private val keySecond by lazy { NamedConstants.Flags.value }
    private val channelKey by lazy { NamedConstants.Updated.value }

    /**
     * Builds one map per entry, and JSONArray wraps each map as a JSON object; an empty list gives
     * the bytes of an empty array. toByteArray encodes the text as UTF-8.
     */
    fun toJsonBytes(list: List<ProfileEntry>): Outcome<ByteArray, Throwable> {
        return ResultUtils.toOutcome(runCatching {
            JSONArray(
                list.map { entry ->
                    mapOf(
                        keyFirst to entry.deviceId,
                        platformKey to entry.platform,
                        localeKey to entry.apiLevel,
                        keyFourth to entry.firstSeenMillis,
                        keyFifth to entry.lastSeenMillis,
                        keySixth to entry.durationMillis,
                        keySeventh to entry.expiresMillis,
                        keyThird to entry.sampleMillis,
                        keySecond to entry.flags,
                        channelKey to entry.updatedMillis
                    )
                }
            ).toString().toByteArray()
        })
    }

    /**
     * Decodes the bytes as UTF-8 and expects a top-level array whose elements are all objects.
     * getJSONObject throws on any other element, and that error ends up on the error side of the
     * Outcome.
     */
    fun fromJsonBytes(bytes: ByteArray): Outcome<List<ProfileEntry>, Throwable> {
        return ResultUtils.toOutcome(runCatching {
            val root = JSONArray(String(bytes))
            (0 until root.length()).mapNotNull { root.getJSONObject(it) }.map { obj ->
                ProfileEntry(
                    deviceId = JsonValueParser.getString(obj, keyFirst),
                    platform = JsonValueParser.getString(obj, platformKey),
                    apiLevel = JsonValueParser.getInt(obj, localeKey),
                    firstSeenMillis = JsonValueParser.getLong(obj, keyFourth),
                    lastSeenMillis = JsonValueParser.getLong(obj, keyFifth),
                    durationMillis = JsonValueParser.getLong(obj, keySixth),
                    expiresMillis = JsonValueParser.getLong(obj, keySeventh),
                    sampleMillis = JsonValueParser.getLong(obj, keyThird),
                    updatedMillis = JsonValueParser.getLong(obj, channelKey)
                ).apply {
                    // The count is only overwritten when the key is present.
                    JsonValueParser.getInt(obj, keySecond)?.let { this.flags = it }
                }
            }
        })
    }
}
