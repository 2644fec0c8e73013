/*
 * Lists the device's cameras with their facing and orientation, for ItemListSupplier.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

internal class CameraSource(private val context: Context) : ItemSource {
    override fun getItems(): List<CameraInfo> {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        return manager.cameraIdList.map { id ->
            val characteristics = manager.getCameraCharacteristics(id)
            val facing = when (characteristics.get(CameraCharacteristics.LENS_FACING)) {
                CameraCharacteristics.LENS_FACING_FRONT -> "front"
                CameraCharacteristics.LENS_FACING_BACK -> "back"
                CameraCharacteristics.LENS_FACING_EXTERNAL -> "external"
                else -> "unknown"
            }
            CameraInfo(id, facing, characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION).toString())
        }
    }
}
