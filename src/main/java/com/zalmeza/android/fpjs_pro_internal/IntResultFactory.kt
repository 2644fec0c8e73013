/*
 * Converts a ringer-mode Int outcome into a FetchResult under one fixed tag and picks the failure
 * mode from the ringer state.
 */
package com.zalmeza.android.fpjs_pro_internal

object IntResultFactory {

    private val tag = StringKeys.Hosts.get()

    @JvmStatic
    fun create(result: Outcome<Int, RingerModeReader.RingerState>): FetchResult<Int> = when (result) {
        is Outcome.Success -> FetchResult.Success(
            tag = tag,
            data = result.value.toInt(),
        )

        is Outcome.Failure -> {
            FetchResult.Failure(
                tag = tag,
                timestamp = null,
                priority = when (result.value) {
                    is RingerModeReader.RingerState.Silent -> MemoryProbe.Mode.Alternate
                    else -> MemoryProbe.Mode.Default
                }
            )
        }
    }
}
