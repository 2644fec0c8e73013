/*
 * Fields that every request body carries beside its own: the time the body was built.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject

class RequestContext {
    fun applyTo(json: JSONObject) {
        json.put("sentAt", System.currentTimeMillis())
    }
}
