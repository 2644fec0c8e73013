/*
 * Common base for wrappers that expose one value of type T through info().
 */
package com.zalmeza.android.fpjs_pro_internal

internal sealed class SealedInfo<T> {
    abstract fun info(): T
}
