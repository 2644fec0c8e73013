/*
 * Turns a nullable long into its decimal string under one fixed label; only null fails, so 0 gives
 * "0".
 */
package com.zalmeza.android.fpjs_pro_internal

internal object LongMapper {
    private val label = NamedConstants.RootStorageTotal.value

    fun toStringResult(n: Long?): Result<String> =
        if (n != null) Result.Success(label, n.toString())
        else Result.Err(label, null, info = StatusCode.Problem.Unspecified)

}
