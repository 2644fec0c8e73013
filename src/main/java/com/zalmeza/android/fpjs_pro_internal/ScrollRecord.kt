/*
 * Holds one scroll record (an id, a timestamp and a source) and turns it into a keyed map for
 * output. Equality and hashing use all three fields, so records compare by value.
 */
package com.zalmeza.android.fpjs_pro_internal

class ScrollRecord(
    private val id: Int,
    private val timestamp: Long,
    private val source: getXH31455G12819
) {

    /**
     * The map always has four entries: the source is not stored whole but split into its
     * component5 and setPivotYN16904 values, each under its own key.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            NamedConstants.ep.value to id,
            NamedConstants.la.value to timestamp,
            NamedConstants.getSystemGestureExclusionRects.value to source.component5,
            NamedConstants.getXH31455G12819.value to source.setPivotYN16904
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollRecord) return false
        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        return source == other.source
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // This is the usual multiply-by-31 combine over the same fields that equals checks, so
        // equal records always hash alike.
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + source.hashCode()
        return result
    }

    // Intentionally exposes no field values.
    override fun toString(): String = ""

    companion object {
        /**
         * Callers pass the item list, and the id is computed from it by component12.component5
         * rather than supplied directly.
         */
        fun create(items: List<g>, timestamp: Long, source: getXH31455G12819): ScrollRecord =
            ScrollRecord(component12.component5(items), timestamp, source)
    }

}
