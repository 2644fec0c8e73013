/*
 * Turns a Result of seed records or a UidCache error into a Result keyed by the ListResultKey
 * tag. Success maps each record to four tagged fields. Failure carries a null payload and a
 * MemoryStats level chosen by the UidCache case.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ResultMapper {
    private val listResultKey = NamedConstants.ListResultKey.value

    @JvmStatic
    fun mapResult(outcome: Outcome<List<SeedRecord>, UidCache>): Result<List<Map<String?, Any?>>> = when(outcome) {
        is SuccessResult -> Result.Success(
            listResultKey,
            outcome.value.map {
                // mapOf keeps insertion order, so each record's entries always appear from
                // FirstKey to FourthKey. An empty record list yields an empty list.
                mapOf(
                    NamedConstants.FirstKey.value to it.getNames(),
                    NamedConstants.SecondKey.value to it.isEnabled(),
                    NamedConstants.GrantedPermissions.value to it.accurtacy(),
                    NamedConstants.Elapsed.value to it.extras()
                )
            })
        is Err -> Result.Err(listResultKey, null, when(outcome.value) {
            // This when has no else branch, so it must cover every UidCache case. For example,
            // ModeGate becomes CodedError and Pending becomes Low.
            UidCache.Unknown -> StatusCode.Problem.Specific
            UidCache.ModeGate -> StatusCode.Problem.CodedError
            UidCache.CounterGate -> StatusCode.Problem.FlaggedError
            UidCache.Pending -> StatusCode.Problem.Unspecified
        })
    }
}
