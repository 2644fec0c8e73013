/*
 * Returns the device's first, most preferred, supported ABI name.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build

internal object SupportedAbi: () -> String {

    override fun invoke(): String {
        return primaryAbi()
    }
}

private fun primaryAbi() = Build.SUPPORTED_ABIS[0]
