/*
 * Gives the OpenGL ES version that the device reports.
 */
package com.zalmeza.android.fpjs_pro_internal

interface AudioFingerprint {
    fun getGlEsVersion(): String
}
