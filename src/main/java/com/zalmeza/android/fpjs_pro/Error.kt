/*
 * The errors handed to the caller's error callback, each with a readable description.
 */
package com.zalmeza.android.fpjs_pro

sealed class Error(val description: String?) {
    override fun toString(): String = "${javaClass.simpleName}($description)"
}

class UnknownError(description: String? = null) : Error(description)

/** The server refused the request: its code and message are kept. */
class ApiError(val code: String, description: String?) : Error(description)

/** No answer came from the server. */
class NetworkError(description: String? = null) : Error(description)

/** The answer did not arrive within the timeout. */
class TimeoutError(description: String? = null) : Error(description)

/** An answer came but could not be decoded. */
class ResponseCannotBeParsed(description: String? = null) : Error(description)

class FingerprintException(val error: Error) : Exception(error.description)
