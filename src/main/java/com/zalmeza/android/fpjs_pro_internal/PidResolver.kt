/*
 * Turns a nullable pid into a tagged result: its decimal text on success, or an Unknown failure
 * when it is null.
 */
package com.zalmeza.android.fpjs_pro_internal

object PidResolver {
    private val tag = NamedConstants.PidKey.value

    @JvmStatic
    fun resolvePid(pid: Long?): Result<String> {
        return if (pid != null) {
            Result.Success(tag, pid.toString())
        } else {
            Result.Err(tag, null, StatusCode.Problem.Unspecified)
        }
    }
}
