/*
 * Reads a typed value from a JSONObject by key and turns every failure into null. Each reader
 * wraps its lookup in a kotlin Result and returns null whenever that Result holds a failure. A
 * missing key, a wrong type and a null object therefore all come back as null.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.Result;
import kotlin.ResultKt;

import org.json.JSONObject;

public final class JsonValueParser {
    public static final String getString(JSONObject parse, String key) {
        Object constructor_impl;
        try {
            Result.Companion companion = Result.Companion;
            // get throws JSONException for a missing key.
            Object opt = parse.get(key);
            // A present value that is not a String, such as the number 5, is not converted, so it
            // also returns null.
            constructor_impl = constructor_impl(opt instanceof String ? (String) opt : null);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            constructor_impl = constructor_impl(ResultKt.createFailure(th));
        }
        return (String) (isFailure_impl(constructor_impl) ? null : constructor_impl);
    }

    public static final Boolean getBoolean(JSONObject parse, String key) {
        Object constructor_impl;
        try {
            Result.Companion companion = Result.Companion;
            // getBoolean also accepts the strings "true" and "false" in any case. Any other value
            // throws JSONException, which becomes null.
            constructor_impl = constructor_impl(Boolean.valueOf(parse.getBoolean(key)));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            constructor_impl = constructor_impl(ResultKt.createFailure(th));
        }
        return (Boolean) (isFailure_impl(constructor_impl) ? null : constructor_impl);
    }

    public static final Integer getInt(JSONObject parse, String key) {
        Object constructor_impl;
        try {
            Result.Companion companion = Result.Companion;
            // getInt also accepts numeric strings and truncates doubles, so 3.9 returns 3. A
            // non-numeric value throws JSONException, which becomes null.
            constructor_impl = constructor_impl(Integer.valueOf(parse.getInt(key)));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            constructor_impl = constructor_impl(ResultKt.createFailure(th));
        }
        return (Integer) (isFailure_impl(constructor_impl) ? null : constructor_impl);
    }

    public static final Long getLong(JSONObject parse, String key) {
        Object constructor_impl;
        try {
            Result.Companion companion = Result.Companion;
            // getLong coerces numbers and numeric strings the same way getInt does. A failure
            // becomes null.
            constructor_impl = constructor_impl(Long.valueOf(parse.getLong(key)));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            constructor_impl = constructor_impl(ResultKt.createFailure(th));
        }
        return (Long) (isFailure_impl(constructor_impl) ? null : constructor_impl);
    }

    // kotlin.Result keeps a success as the value itself and a failure as what createFailure gives.
    private static Object constructor_impl(Object value) {
        return value;
    }

    private static boolean isFailure_impl(Object result) {
        return result instanceof Result.Failure;
    }
}
