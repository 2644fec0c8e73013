/*
 * Describes one outgoing POST request: a single fixed header, a URL built from the base address
 * plus endpoint, token and pair query parameters, and a body map assembled from the constructor
 * values and from field results derived from a certificate. Through DeviceInfoSource, method(),
 * getHeaders() and getUrl() never depend on certificate data, while getBody() must be given a
 * CertificateHolder and builds a fresh map on every call. Several body keys are resolved at runtime
 * by StringKeys lookups, and each lookup draws new seeds from SeedSource.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.net.Uri

/**
 * pages is called once per body build, and its entries are written last, so any key it returns
 * replaces an earlier entry with the same key.
 */
internal class ApiRequest(
    private val baseUrl: String,
    private val apiToken: String,
    private val requestId: String?,
    private val extraInfo: String?,
    private val tagValue: String?,
    private val sdkVersion: String?,
    private val pages: (CertificateHolder) -> List<Result<*>>,
    private val extraParams: Map<String, Any>,
    private val endpoint: String?,
    private val channel: String?,
    private val trackOnly: Boolean,
    private val queryPairs: List<Pair<String, String>>,
    private val language: String,
) : DeviceInfoSource {
    private val mode = HttpMethod.Post

    /**
     * Built once per instance, so every getHeaders() call returns the same map.
     */
    private val requestHeaders = mapOf(
        StringValue.HeaderName.value to StringValue.HeaderValue.value
    )

    override fun getMethod(): HttpMethod {
        return mode
    }

    override fun getHeaders(): Map<String, String> {
        return requestHeaders
    }

    override fun getUrl(): String {
        // Parameters are appended in a fixed order: endpoint, then token, then one parameter per
        // pair, all sharing the PairParam name; for example, pairs ("a","b") and ("c","d") give
        // two values, "a/b" and "c/d", each URL-encoded by the builder.
        val bld = Uri.parse(baseUrl).buildUpon().apply {
            appendQueryParameter(StringValue.EndpointParam.value, HexDigits.endpointPath(endpoint.orEmpty()))
            appendQueryParameter(StringValue.TokenParam.value, apiToken)
            for ((first, second) in queryPairs) {
                appendQueryParameter(StringValue.PairParam.value, "$first/$second")
            }
        }
        return bld.build().toString()
    }

    override fun getBody(certificateData: CertificateHolder): Map<String, Any?> {
        return buildBody(certificateData)
    }

    /**
     * A HashMap keeps no insertion order, and a later write to an existing key replaces the
     * earlier value.
     */
    private fun buildBody(cert: CertificateHolder): Map<String, Any?> {
        val out = HashMap<String, Any?>()
        // Some body keys are resolved at runtime through StringKeys.lookup
        val versionSeed1 = SeedSource.nextSeed()
        val versionSeed2 = SeedSource.nextSeed()
        // A null sdkVersion becomes an empty string, and the status stays 0 either way.
        val info = mapOf(
            StringValue.ValueKey.value to mapOf(
                (StringKeys.lookup(
                    versionSeed1,
                    arrayOf<Any>(),
                    -723448325,
                    723448331,
                    SeedSource.nextSeed(),
                    versionSeed2,
                    SeedSource.nextSeed()
                ) as String) to (sdkVersion ?: ""),
                StringKeys.infoKey() to StringValue.InfoValue.value
            ),
            StringValue.StatusKey.value to 0
        )
        val tokenSeed1 = SeedSource.nextSeed()
        val tokenSeed2 = SeedSource.nextSeed()
        // The API token goes into the body as well as into the URL query.
        out[StringKeys.lookup(
            tokenSeed1,
            arrayOf<Any>(),
            -1470269135,
            1470269138,
            SeedSource.nextSeed(),
            tokenSeed2,
            SeedSource.nextSeed()
        ) as String] = apiToken
        val channelSeed1 = SeedSource.nextSeed()
        val channelSeed2 = SeedSource.nextSeed()
        val channelKey = StringKeys.lookup(
            channelSeed1,
            arrayOf<Any>(),
            -398442118,
            398442123,
            SeedSource.nextSeed(),
            channelSeed2,
            SeedSource.nextSeed()
        ) as String
        // A null channel is stored as an empty string, so this key is always present.
        out[channelKey] = channel ?: ""
        val infoSeed1 = SeedSource.nextSeed()
        val infoSeed2 = SeedSource.nextSeed()
        out[StringKeys.lookup(
            infoSeed1,
            arrayOf<Any>(),
            -1636276770,
            1636276772,
            SeedSource.nextSeed(),
            infoSeed2,
            SeedSource.nextSeed()
        ) as String] = info

        // requestId, extraInfo and tagValue follow one pattern: a non-empty value gives status 0
        // plus the value, while null or "" gives only status -1 with no value key, so requestId ""
        // yields a map holding just the status -1.
        if (!requestId.isNullOrEmpty()) {
            out[StringKeys.requestIdKey()] = mapOf(
                StringValue.StatusKey.value to 0,
                StringValue.ValueKey.value to requestId
            )
        } else {
            out[StringKeys.requestIdKey()] = mapOf(StringValue.StatusKey.value to -1)
        }

        if (!extraInfo.isNullOrEmpty()) {
            out[StringKeys.extraInfoKey()] = mapOf(
                StringValue.StatusKey.value to 0,
                StringValue.ValueKey.value to extraInfo
            )
        } else {
            out[StringKeys.extraInfoKey()] = mapOf(
                StringValue.StatusKey.value to -1
            )
        }
        if (!tagValue.isNullOrEmpty()) {
            out[StringKeys.tagKey()] = mapOf(
                StringValue.StatusKey.value to 0,
                StringValue.ValueKey.value to tagValue
            )
        } else {
            out[StringKeys.tagKey()] = mapOf(StringValue.StatusKey.value to -1)
        }
        // When trackOnly is false the key is left out entirely rather than set to 0.
        if (trackOnly) {
            val trackSeed1 = SeedSource.nextSeed()
            val trackSeed2 = SeedSource.nextSeed()
            out[StringKeys.lookup(
                trackSeed1,
                arrayOf<Any>(),
                2102760679,
                -2102760678,
                SeedSource.nextSeed(),
                trackSeed2,
                SeedSource.nextSeed()
            ) as String] = 1
        }
        // An empty language leaves its key out of the body.
        if (language.isNotEmpty()) {
            val languageSeed1 = SeedSource.nextSeed()
            val languageSeed2 = SeedSource.nextSeed()
            out[StringKeys.lookup(
                languageSeed1,
                arrayOf<Any>(),
                -527539866,
                527539870,
                SeedSource.nextSeed(),
                languageSeed2,
                SeedSource.nextSeed()
            ) as String] = language
        }
        // The extra parameters are stored as one nested map under a single key, not merged into
        // the top level.
        if (extraParams.isNotEmpty()) {
            out[StringKeys.extraParamsKey()] = extraParams
        }
        // Written last, so a page key equal to any key above overwrites it.
        for (p in pages(cert)) {
            out[p.name] = p.toJson()
        }
        return out
    }
}
