/*
 * Models a named signal outcome as either a success holding its value or a failure holding a value
 * and failure kind, and turns either form into a JSON object of result code plus value.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject

sealed class Result<out T>(
    open val name: String,
    value: Any?,
    open val info: StatusCode
) {

    /**
     * Wrapped once at construction; a null value, or one JSONObject.wrap cannot convert, becomes
     * JSONObject.NULL so the value key is still written by toJson.
     */
    private val jsonValue: Any = JSONObject.wrap(value) ?: JSONObject.NULL

    /**
     * name - the identifier of the signal.
     * value - the signal value.
     * info - the kind of the failure.
     */
    data class Err<out T>(
        override val name: String,
        val value: T,
        override val info: StatusCode.Problem
    ) : Result<Nothing>(name, value, info) {
        override fun toString(): String {
            return "SignalFailure(name=$name, value=$value, s=$info)"
        }
    }

    /**
     * name - the identifier of the signal.
     * value - the signal value.
     */
    data class Success<out T>(
        override val name: String,
        val value: T,
    ) : Result<T>(name, value, StatusCode.Success) {
        override fun toString(): String {
            return "SignalSuccess(name=$name, value=$value)"
        }
    }

    fun toJson(): JSONObject {
        return JSONObject(
            mapOf(
                StringValue.StatusKey.value to info.code,
                StringValue.ValueKey.value to jsonValue
            )
        )
    }
}
