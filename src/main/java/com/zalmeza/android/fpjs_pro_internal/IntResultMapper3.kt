/*
 * Converts an Int outcome into a FetchResult under one fixed tag and treats every failure the same
 * way.
 */
package com.zalmeza.android.fpjs_pro_internal

object IntResultMapper3 {

    private val tag = StringKeys.Paths.get()

    /**
     * A success passes its value through, and a failure gets a null timestamp and Default mode.
     */
    @JvmStatic
    fun map(outcome: Outcome<Int, Throwable>): FetchResult<Int> = when (outcome) {
        is Outcome.Success ->
            FetchResult.Success(
                tag = tag,
                data = outcome.value.toInt(),
            )

        is Outcome.Failure -> {
            val throwable = outcome.value

            FetchResult.Failure(
                tag = tag,
                timestamp = null,
                priority = MemoryProbe.Mode.Default,
            )
        }
    }
}
