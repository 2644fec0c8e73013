package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONArray

class ProfileEntryJsonCodec {

    // Lookup keys are read lazily on first use.
    private val deviceIdKey by lazy { NamedConstants.DeviceId.value }
    private val platformKey by lazy { NamedConstants.Platform.value }
    private val apiLevelKey by lazy { NamedConstants.ApiLevel.value }
    private val firstSeenKey by lazy { NamedConstants.FirstSeen.value }
    private val lastSeenKey by lazy { NamedConstants.LastSeen.value }
    private val durationKey by lazy { NamedConstants.Duration.value }
    private val expiresKey by lazy { NamedConstants.Expires.value }
    private val sampleKey by lazy { NamedConstants.Sample.value }
    private val flagsKey by lazy { NamedConstants.Flags.value }
    private val updatedKey by lazy { NamedConstants.Updated.value }

    /**
     * Builds one map per entry, and JSONArray wraps each map as a JSON object; an empty list gives
     * the bytes of an empty array. toByteArray encodes the text as UTF-8.
     */
    fun toJsonBytes(list: List<ProfileEntry>): Outcome<ByteArray, Throwable> {
        return ResultUtils.toOutcome(runCatching {
            JSONArray(
                list.map { entry ->
                    mapOf(
                        deviceIdKey to entry.deviceId,
                        platformKey to entry.platform,
                        apiLevelKey to entry.apiLevel,
                        firstSeenKey to entry.firstSeenMillis,
                        lastSeenKey to entry.lastSeenMillis,
                        durationKey to entry.durationMillis,
                        expiresKey to entry.expiresMillis,
                        sampleKey to entry.sampleMillis,
                        flagsKey to entry.flags,
                        updatedKey to entry.updatedMillis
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
                    deviceId = JsonValueParser.getString(obj, deviceIdKey),
                    platform = JsonValueParser.getString(obj, platformKey),
                    apiLevel = JsonValueParser.getInt(obj, apiLevelKey),
                    firstSeenMillis = JsonValueParser.getLong(obj, firstSeenKey),
                    lastSeenMillis = JsonValueParser.getLong(obj, lastSeenKey),
                    durationMillis = JsonValueParser.getLong(obj, durationKey),
                    expiresMillis = JsonValueParser.getLong(obj, expiresKey),
                    sampleMillis = JsonValueParser.getLong(obj, sampleKey),
                    updatedMillis = JsonValueParser.getLong(obj, updatedKey)
                ).apply {
                    // The count is only overwritten when the key is present.
                    JsonValueParser.getInt(obj, flagsKey)?.let { this.flags = it }
                }
            }
        })
    }
}
