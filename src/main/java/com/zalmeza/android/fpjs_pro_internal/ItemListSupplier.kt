/*
 * Wraps ItemSource.getItems as a no-argument function that returns the CameraInfo list.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ItemListSupplier(
    private val source: ItemSource
): () -> Any {
    override fun invoke(): Any = items()

    fun items(): List<CameraInfo> {
        return source.items
    }
}
