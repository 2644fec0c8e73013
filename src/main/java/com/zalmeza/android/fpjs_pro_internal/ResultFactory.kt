/*
 * Turns an optional Long into a Cache-keyed result: 42 becomes success "42", null becomes an
 * Unknown failure.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ResultFactory {

    private val name = NamedConstants.Cache.value

    @JvmStatic
    fun create(value: Long?): Result<String?> = value?.let { Result.Success(name, it.toString()) }
        ?: Result.Err(name, null, StatusCode.Problem.Unspecified)
}
