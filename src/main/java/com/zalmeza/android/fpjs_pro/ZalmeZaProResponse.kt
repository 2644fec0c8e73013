/*
 * The identification that the server computed for this device.
 */
package com.zalmeza.android.fpjs_pro

data class ZalmeZaProResponse(val requestId: String, val deviceId: String)
