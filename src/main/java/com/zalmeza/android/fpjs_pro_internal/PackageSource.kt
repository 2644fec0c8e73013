/*
 * Gives the package manager to the package info lookup.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.content.pm.PackageManager

internal class PackageSource(private val context: Context) {
    companion object {
        @JvmStatic
        fun packageManagerOf(source: PackageSource): PackageManager = source.context.packageManager
    }
}
