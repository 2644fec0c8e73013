/*
 * Closed set of the two request methods that the transport knows how to send.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class HttpMethod {
    object Get : HttpMethod()
    object Post : HttpMethod()
}
