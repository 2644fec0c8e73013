/*
 * The fixed names and values of the request: its header, its URL parameters and the keys of its
 * status maps.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringValue {
    object HeaderName : NamedConstant("Content-Type")
    object HeaderValue : NamedConstant("application/octet-stream")
    object EndpointParam : NamedConstant("endpoint")
    object TokenParam : NamedConstant("token")
    object PairParam : NamedConstant("pair")
    object ValueKey : NamedConstant("v")
    object InfoValue : NamedConstant("android")
    object StatusKey : NamedConstant("s")
    object Permissions : NamedConstant("permissions")
    object Accelerometer : NamedConstant("accelerometer")
}
