/*
 * Turns an Outcome holding a string-to-int map into a Result under a fixed key, and maps
 * every Err to a NoValue failure with a null value.
 */
package com.zalmeza.android.fpjs_pro_internal

object ResultMapFactory {
    private val tag = StringValue.Permissions.value

    @JvmStatic
    fun build(result: Outcome<Map<String, Int>, Unit>): Result<Map<String, Int>> {
        return when (result) {
            is SuccessResult -> {
                Result.Success(
                    tag,
                    result.value
                )
            }
            is Err -> {
                // The Err carries only Unit, so nothing is lost by reporting a generic NoValue.
                Result.Err(
                    tag,
                    null,
                    StatusCode.Problem.Specific
                )
            }
        }
    }
}
