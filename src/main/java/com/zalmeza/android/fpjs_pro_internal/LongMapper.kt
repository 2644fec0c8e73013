/*
 * Turns a nullable long into its decimal string under one fixed label; only null fails, so 0 gives
 * "0".
 */
package com.zalmeza.android.fpjs_pro_internal

internal object LongMapper {
    private val label = ObfuscatedConstants.LongLabel.value

    fun toStringResult(n: Long?): ApiResult<String> =
        if (n != null) ApiResult.Success(label, n.toString())
        else ApiResult.Failed(label, null, reason = ErrorMapping.Reason.Generic)

}
