/*
 * The files whose timestamps FileTimestampsReader reads through the native bridge, each under an
 * id: the system and data folders of the device.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Environment

internal class FileTimestampsCollector(val reader: NativeDeviceInfo) {
    class TrackedPath(private val id: String, private val path: String) {
        fun id(): String = id
        fun text(): String = path
    }

    val paths = listOf(
        TrackedPath("system", Environment.getRootDirectory().path),
        TrackedPath("data", Environment.getDataDirectory().path),
    )
}
