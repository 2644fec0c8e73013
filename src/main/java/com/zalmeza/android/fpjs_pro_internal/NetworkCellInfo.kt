/*
 * One cell that the device sees, as CellInfoCollector's mappers fill it; a field that the cell's
 * technology does not have is null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build

internal enum class CellType { UNKNOWN, GSM, LTE, WCDMA, CDMA, NR, TDSCDMA }

internal data class NetworkCellInfo(
    val type: CellType,
    val registered: Boolean,
    val connectionStatus: Int?,
    val timestampMillis: Long?,
    val level: Int,
    val dbm: Int,
    val mcc: String?,
    val mnc: String?,
    val areaCode: Int?,
    val cellId: Long?,
    val pci: Int?,
    val channel: Int?,
    val psc: Int?,
    val networkId: Int?,
    val systemId: Int?,
)

/** Cell records need the cell identity API of Android 4.2 (API 17). */
internal object CollectorPrecondition {
    fun isMet(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
}

/** The total memory of the runtime, as the noise that CellSignalReader passes to its dispatcher. */
internal object MemoryStats {
    @JvmStatic
    fun getTotalMemory(): Int = Runtime.getRuntime().totalMemory().toInt()
}
