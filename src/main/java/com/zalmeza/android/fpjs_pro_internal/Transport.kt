/*
 * Sends one request and returns the bytes of its answer, or a ByteHolder of null when none came.
 */
package com.zalmeza.android.fpjs_pro_internal

interface Transport {
    fun fetch(
        requestParams: DeviceInfoSource,
        connectionTimeoutMs: Int?,
        readTimeoutMs: Int?,
        beforeRequestCallback: () -> Unit,
        afterRequestCallback: () -> Unit,
    ): ByteHolder
}
