/*
 * Maps a Boolean outcome to a tagged Result; a null success value becomes an internal error.
 */
package com.zalmeza.android.fpjs_pro_internal

object NativeSupportMapper {

    /**
     * Read once when the object is initialized, so every Result from map carries this same name.
     */
    private val tag = NamedConstants.NativeSupport.value

    @JvmStatic
    fun map(outcome: Outcome<Boolean?, Throwable>): Result<Boolean> {
        return when (outcome) {
            is SuccessResult -> outcome.value?.let {
                Result.Success(tag, it)
            } ?: Result.Err(
                tag,
                null,
                info = StatusCode.Problem.Unspecified
            )

            is Err -> if (outcome.value is CheckException || outcome.value.cause is CheckException) {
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
