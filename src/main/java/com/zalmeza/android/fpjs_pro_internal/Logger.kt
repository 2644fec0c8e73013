/*
 * Checks a JSON body before it is used, and reports an error that a part of the library met.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject

interface Logger {
    fun validate(json: JSONObject)
    fun onError(instance: Any, errorMessage: String)
}
