/*
 * The names that the request, its signals and the answer use, each a constant object. Callers
 * read a name through value(), key(), tag(), text() or getString(), or the tag and value
 * properties: all give the same text.
 */
package com.zalmeza.android.fpjs_pro_internal

internal open class NamedConstant(private val name: String) {
    val value: String get() = name
    val tag: String get() = name
    fun value(): String = name
    fun key(): String = name
    fun tag(): String = name
    fun text(): String = name
    fun getString(): String = name
    fun get(): String = name
}

internal object ObfuscatedConstants {
    object GetRequestMethod : NamedConstant("GET")
    object PostRequestMethod : NamedConstant("POST")
    object PathPrefix : NamedConstant("api")
    object UnknownKey : NamedConstant("unknown")
    object Tags : NamedConstant("certificates")
    object ResultType : NamedConstant("s")
    object Value : NamedConstant("v")
}
