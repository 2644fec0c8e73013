/*
 * Adapts a StringValueProvider into a no-argument function by delegating each call to
 * StringValueProvider.computeValue.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class StringValueSupplier(private val provider: StringValueProvider) : () -> String {
    override fun invoke(): String {
        return supplyValue(provider)
    }
}

private fun supplyValue(provider: StringValueProvider) = StringValueProvider.computeValue(provider)
