/*
 * Wraps ItemSource2.getItems as a no-argument function that returns the CameraInfo list.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ItemListSupplier(
    private val source: ItemSource2
): () -> Any {
    override fun invoke(): Any = items()

    fun items(): List<CameraInfo> {
        return source.items
    }
}
