/*
 * Turns labelled timestamps into a list of two-entry maps, each holding the label and the
 * timestamp under fixed keys, and wraps the list in a successful Outcome under one list key.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Serializes a list of [TaggedTimestamp] into a list of `Map<String, Any>`, one map per entry,
 * holding its label and its timestamp.
 */
object SignalMapBuilder {

    private val listKey: String = NamedConstants.ListKey.value

    /**
     * Builds a [Outcome.Success] containing the serialized map list.
     *
     * @param timestamps Entries to serialize.
     * @return [Outcome.Success] wrapping a list of maps, one entry per timestamp.
     */
    @JvmStatic
    fun build(timestamps: List<TaggedTimestamp>): Outcome<List<Map<String, Any>>> {
        // Output order follows the input, and an empty input yields a success holding an empty
        // list; both key constants are read again for every entry.
        val signal = timestamps.map { taggedTimestamp ->
            mapOf(
                NamedConstants.GrantedPermissions.value to taggedTimestamp.label,
                NamedConstants.Elapsed.value to taggedTimestamp.timestamp
            )
        }
        return Result.Success(listKey, signal)
    }
}
