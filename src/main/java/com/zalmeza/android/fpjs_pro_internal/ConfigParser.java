/*
 * Decodes a compressed payload into a PayloadDecoder.Decoded. decode runs the injected
 * Decompressor, decodes the bytes as UTF-8 JSON and reads one required string, which
 * ParsedValue.Companion.parse turns into a ParsedValue. It then builds a KeyMaterial from an
 * optional settings object, taking each of its fourteen fields from the payload when present and
 * from the given defaults otherwise. Failures at any step come back as an Err rather than being
 * thrown, so callers branch on Success or Err. The decompressor is the only state and is never
 * reassigned.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;

import org.json.JSONObject;

public final class ConfigParser implements PayloadDecoder {
    /**
     * Set once by the constructor and used only as the first step of decode.
     */
    private final Decompressor decompressor;

    public ConfigParser(Decompressor decompressor) {
        this.decompressor = decompressor;
    }

    @Override
    public final Outcome<PayloadDecoder.Decoded, Throwable> decode(byte[] payload, KeyMaterial defaults) {
        Outcome outcome;
        try {
            byte[] decompressed = decompressor.decompress(payload);
            outcome = (Outcome) new SuccessResult<>(decompressed);
        } catch (Throwable th) {
            outcome = (Outcome) new Err<>(th);
        }
        if (outcome instanceof SuccessResult) {
            return parseJson((byte[]) ((SuccessResult) outcome).value, defaults);
        }
        // Only Success and Err are handled; any other Outcome subtype throws
        // NoWhenBranchMatchedException, and this method does not catch it.
        if (!(outcome instanceof Err)) {
            throw new NoWhenBranchMatchedException();
        }
        return outcome;
    }

    // Values missing from the settings object fall back to the given defaults.
    private final Outcome<PayloadDecoder.Decoded, Throwable> parseJson(byte[] bytes, KeyMaterial defaults) {
        try {
            String json = new String(bytes, Charsets.UTF_8);
            JSONObject root = new JSONObject(json);
            // Whatever requireString or ParsedValue parsing throws is caught by the handler at the
            // end of parseJson, so a payload that fails here yields an Err for the whole decode.
            String valueText = JsonValueParser.requireString(root, NamedConstants.ParsedValueKey.INSTANCE.getValue());
            ParsedValue.Companion companion = ParsedValue.Companion;
            ParsedValue parsedValue = companion.parse(valueText);
            // org.json's optJSONObject returns null when the key is missing or not an object;
            // every setting below is then null and all fourteen KeyMaterial fields come from
            // defaults.
            JSONObject settings = root.optJSONObject(NamedConstants.SettingsKey.INSTANCE.getValue());
            // Each lookup yields null when the settings object is absent or the helper returns
            // null; a non-null result overrides the matching default. For example, settings
            // containing only the primary duration as 5000 give primaryDuration 5000 and thirteen
            // default values.
            Boolean primaryEnabled = settings != null ? JsonValueParser.optBoolean(settings, NamedConstants.PrimaryEnabledKey.INSTANCE.getValue()) : null;
            Number primaryDuration = settings != null ? JsonValueParser.optLong(settings, NamedConstants.PrimaryDurationKey.INSTANCE.getValue()) : null;
            Number primaryLimit = settings != null ? JsonValueParser.optInt(settings, NamedConstants.PrimaryLimitKey.INSTANCE.getValue()) : null;
            Number primaryCount = settings != null ? JsonValueParser.optInt(settings, NamedConstants.PrimaryCountKey.INSTANCE.getValue()) : null;
            Boolean secondaryEnabled = settings != null ? JsonValueParser.optBoolean(settings, NamedConstants.SecondaryEnabledKey.INSTANCE.getValue()) : null;
            Number secondaryDuration = settings != null ? JsonValueParser.optLong(settings, NamedConstants.SecondaryDurationKey.INSTANCE.getValue()) : null;
            Number secondaryLimit = settings != null ? JsonValueParser.optInt(settings, NamedConstants.SecondaryLimitKey.INSTANCE.getValue()) : null;
            Number secondaryCount = settings != null ? JsonValueParser.optInt(settings, NamedConstants.SecondaryCountKey.INSTANCE.getValue()) : null;
            Boolean tertiaryEnabled = settings != null ? JsonValueParser.optBoolean(settings, NamedConstants.TertiaryEnabledKey.INSTANCE.getValue()) : null;
            Boolean tertiaryAllowed = settings != null ? JsonValueParser.optBoolean(settings, NamedConstants.TertiaryAllowedKey.INSTANCE.getValue()) : null;
            Number tertiaryDuration = settings != null ? JsonValueParser.optLong(settings, NamedConstants.TertiaryDurationKey.INSTANCE.getValue()) : null;
            Number tertiaryLimit = settings != null ? JsonValueParser.optInt(settings, NamedConstants.TertiaryLimitKey.INSTANCE.getValue()) : null;
            Boolean extraEnabled = settings != null ? JsonValueParser.optBoolean(settings, NamedConstants.ExtraEnabledKey.INSTANCE.getValue()) : null;
            Boolean extraAllowed = settings != null ? JsonValueParser.optBoolean(settings, NamedConstants.ExtraAllowedKey.INSTANCE.getValue()) : null;
            // Arguments follow KeyMaterial's positional order: enabled, duration, limit and count
            // for primary and secondary, then enabled, allowed, duration and limit for tertiary,
            // then enabled and allowed for extra. Durations are narrowed with longValue, limits
            // and counts with intValue.
            KeyMaterial keyMaterial = new KeyMaterial(
                    primaryEnabled != null ? primaryEnabled.booleanValue() : defaults.primaryEnabled,
                    primaryDuration != null ? primaryDuration.longValue() : defaults.primaryDuration,
                    primaryLimit != null ? primaryLimit.intValue() : defaults.primaryLimit,
                    primaryCount != null ? primaryCount.intValue() : defaults.primaryCount,
                    secondaryEnabled != null ? secondaryEnabled.booleanValue() : defaults.secondaryEnabled,
                    secondaryDuration != null ? secondaryDuration.longValue() : defaults.secondaryDuration,
                    secondaryLimit != null ? secondaryLimit.intValue() : defaults.secondaryLimit,
                    secondaryCount != null ? secondaryCount.intValue() : defaults.secondaryCount,
                    tertiaryEnabled != null ? tertiaryEnabled.booleanValue() : defaults.tertiaryEnabled,
                    tertiaryAllowed != null ? tertiaryAllowed.booleanValue() : defaults.tertiaryAllowed,
                    tertiaryDuration != null ? tertiaryDuration.longValue() : defaults.tertiaryDuration,
                    tertiaryLimit != null ? tertiaryLimit.intValue() : defaults.tertiaryLimit,
                    extraEnabled != null ? extraEnabled.booleanValue() : defaults.extraEnabled,
                    extraAllowed != null ? extraAllowed.booleanValue() : defaults.extraAllowed);
            PayloadDecoder.Decoded decoded = new PayloadDecoder.Decoded(keyMaterial, parsedValue);
            return (Outcome) new SuccessResult<>(decoded);
        } catch (Throwable th) {
            return (Outcome) new Err<>(th);
        }
    }
}
