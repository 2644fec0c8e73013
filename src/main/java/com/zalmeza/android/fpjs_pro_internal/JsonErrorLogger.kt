/*
 * Implements Logger by checking that a JSON object serializes with indentation and by writing
 * error messages to the Android log.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.Log
import org.json.JSONObject

class JsonErrorLogger : Logger {
    override fun validate(json: JSONObject) {
        try {
            json.toString(2)
        } catch (throwable: Throwable) {
            throw throwable
        }
    }

    override fun onError(instance: Any, errorMessage: String) {
        val context = "${instance.javaClass.let { "${it.canonicalName}:" }} $errorMessage"

        // Each line becomes its own error entry under the DeviceSdk tag, and only the first
        // carries the class-name prefix.
        context.split("\n").forEach { contextLine ->
            Log.e("DeviceSdk", contextLine)
        }
    }
}
