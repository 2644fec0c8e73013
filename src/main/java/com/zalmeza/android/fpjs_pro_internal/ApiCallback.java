/*
 * Result callback: onSuccess gets a JSONObject, and onError gets an untyped code plus a
 * description.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.json.JSONObject;

public interface ApiCallback {

    void onSuccess(JSONObject token);

    void onError(Object code, String description);
}
