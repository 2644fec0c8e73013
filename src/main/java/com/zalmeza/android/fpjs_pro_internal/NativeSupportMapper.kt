/*
 * Maps a Boolean outcome to a tagged Result; a null success value becomes an internal error.
 */
package com.zalmeza.android.fpjs_pro_internal

object NativeSupportMapper {

    private val tag = NamedConstants.NativeSupport.value

    @JvmStatic
    fun toReading(p: Outcome<Boolean?, Throwable>): Result<Boolean> {
        return when (p) {
            is SuccessResult -> p.value?.let {
                Result.Success(tag, it)
            } ?: Result.Err(
                tag,
                null,
                info = StatusCode.Problem.Unspecified
            )

            is Err -> if (p.value is CheckException || p.value.cause is CheckException) {
                Result.Err(
                    tag,
                    null,
                    info = StatusCode.Problem.Specific
                )
            } else {
                Result.Err(
                    tag,
                    null,
                    info = StatusCode.Problem.Unspecified
                )
            }
        }
    }
}
