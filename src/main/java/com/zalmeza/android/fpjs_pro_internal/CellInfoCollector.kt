/*
 * Builds a list of records describing the cells the device currently sees, one per CellInfo, for a
 * caller that wants an Outcome. collectResult wraps the work in a block that checks
 * fine-location permission and a precondition, reads the raw list from nativeInfo, and converts
 * each entry through toModelSimple and toModel to a per-technology mapper. That block is handed to
 * a method resolved through MethodCache and invoked reflectively, and whatever that method returns
 * is cast to the result. The mappers all fill one positional NetworkCellInfo constructor, so
 * argument order must match across them, and API-level checks choose which identity getters are
 * used.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellIdentityTdscdma
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrength
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import java.lang.reflect.Method

internal class CellInfoCollector(
    private val nativeInfo: NativeDeviceInfo,
    private val context: Context
) {
    fun collectResult(): Outcome<List<NetworkCellInfo>, Throwable> {
        // Nothing here runs when collectResult builds the lambda; both checks and the read happen
        // only when the reflectively invoked method calls the block, so the exceptions below
        // surface from inside that call.
        val function: () -> List<NetworkCellInfo> = {
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                throw PermissionDeniedException()
            }
            if (!CollectorPrecondition.isMet()) {
                throw PreconditionFailedException()
            }
            @Suppress("DEPRECATION")
            val rawList = nativeInfo.N14263A23323(context).orEmpty()

            rawList.mapNotNull { info ->
                val result: Outcome<NetworkCellInfo, Throwable> = try {
                    SuccessResult(toModelSimple(info))
                } catch (e: Throwable) {
                    Err(e)
                }
                // mapNotNull drops any entry for which valueOrDefault yields the null default, so
                // the returned list can be shorter than rawList.
                OutcomeValues.valueOrDefault(result, null)
            }
        }
        // Arguments: unused first value, the block, default mask (first argument defaulted), marker.
        val args = arrayOf<Any?>(0L, function, 1, null)
        val result = try {
            // The wrapper that runs the block is resolved and invoked reflectively.
            val cached = ReflectionHelper.cached(-1174679349)
            ((cached ?: ReflectionHelper.load(
                (TextUtils.getOffsetAfter("", 0) + 55212).toChar(),
                375 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                52 - View.resolveSizeAndState(0, 0, 0),
                -82995842,
                false,
                "vD14832N6715",
                arrayOf<Class<*>>(
                    java.lang.Long.TYPE,
                    Function0::class.java,
                    java.lang.Integer.TYPE,
                    Any::class.java
                )
            )) as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is rethrown to keep the original error; with no cause the caught throwable
            // itself is rethrown.
            throw e.cause ?: e
        }
        @Suppress("UNCHECKED_CAST")
        return result as Outcome<List<NetworkCellInfo>, Throwable>
    }

    /**
     * Gathers the signal, connection status and timestamp shared by every cell type before
     * dispatch; on API 27 both status and timestamp are null, and on API 28 or 29 only the
     * timestamp is null.
     */
    private fun toModelSimple(info: CellInfo): NetworkCellInfo {
        val strength = CellSignalReader.signalStrength(info)
        val connectionStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CellSignalReader.connectionStatus(info)
        } else {
            null
        }
        val timestamp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            CellSignalReader.timestampMillis(info)
        } else {
            null
        }
        return toModel(info, strength, connectionStatus, timestamp)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun toModel(
        info: CellInfo,
        signal: CellSignalStrength?,
        connectionStatus: Int?,
        timestamp: Long?
    ) = when (info) {
        is CellInfoGsm -> gsmToModel(info, signal, connectionStatus, timestamp)
        is CellInfoLte -> lteToModel(info, signal, connectionStatus, timestamp)
        is CellInfoWcdma -> wcdmaInfoToModel(info, signal, connectionStatus, timestamp)
        is CellInfoCdma -> cdmaInfoToModel(info, signal, connectionStatus, timestamp)
        else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            toModelExtended(info, connectionStatus, timestamp)
        } else {
            // Below API 29 an unrecognised cell type keeps only registration, status, timestamp
            // and signal, with level -1 and dbm 0 when the signal is null.
            NetworkCellInfo(
                CellType.UNKNOWN,
                info.isRegistered,
                connectionStatus,
                timestamp,
                signal?.level ?: -1,
                signal?.dbm ?: 0,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun gsmToModel(
        info: CellInfoGsm,
        signal: CellSignalStrength?,
        connectionStatus: Int?,
        timestamp: Long?
    ): NetworkCellInfo {
        val cgsm = info.cellIdentity
        // Constructor order used by every mapper: type, registered, status, timestamp, level, dbm,
        // MCC, MNC, area code, cell id, PCI, channel number, PSC, network id, system id.
        return NetworkCellInfo(
            CellType.GSM,
            info.isRegistered,
            connectionStatus,
            timestamp,
            signal?.level ?: -1,
            signal?.dbm ?: 0,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) cgsm.mccString
                    else CellSignalReader.availableValue(cgsm.mcc)?.toString(),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) cgsm.mncString
                    else CellSignalReader.availableValue(cgsm.mnc)?.toString(),
            CellSignalReader.availableValue(cgsm.lac),
            CellSignalReader.availableValue(cgsm.cid)?.toLong(),
            null,
            CellSignalReader.availableValue(cgsm.arfcn),
            null,
            null,
            null
        )
    }

    private fun lteToModel(
        info: CellInfoLte,
        signal: CellSignalStrength?,
        connectionStatus: Int?,
        timestamp: Long?
    ): NetworkCellInfo {
        val lte = info.cellIdentity
        return NetworkCellInfo(
            CellType.LTE,
            info.isRegistered,
            connectionStatus,
            timestamp,
            signal?.level ?: -1,
            signal?.dbm ?: 0,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) lte.mccString
            else CellSignalReader.availableValue(lte.mcc)?.toString(),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) lte.mncString
            else CellSignalReader.availableValue(lte.mnc)?.toString(),
            CellSignalReader.availableValue(lte.tac),
            CellSignalReader.availableValue(lte.ci)?.toLong(),
            CellSignalReader.availableValue(lte.pci),
            CellSignalReader.availableValue(lte.earfcn),
            null,
            null,
            null
        )
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun wcdmaInfoToModel(
        info: CellInfoWcdma,
        signal: CellSignalStrength?,
        connectionStatus: Int?,
        timestamp: Long?
    ): NetworkCellInfo {
        val wcdma = info.cellIdentity
        return NetworkCellInfo(
            CellType.WCDMA,
            info.isRegistered,
            connectionStatus,
            timestamp,
            signal?.level ?: -1,
            signal?.dbm ?: 0,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) wcdma.mccString
                    else CellSignalReader.availableValue(wcdma.mcc)?.toString(),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) wcdma.mncString
                    else CellSignalReader.availableValue(wcdma.mnc)?.toString(),
            CellSignalReader.availableValue(wcdma.lac),
            CellSignalReader.availableValue(wcdma.cid)?.toLong(),
            null,
            CellSignalReader.availableValue(wcdma.uarfcn),
            CellSignalReader.availableValue(wcdma.psc),
            null,
            null
        )
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun toModelExtended(
        info: CellInfo, connectionStatus: Int?, timestamp: Long?
    ): NetworkCellInfo {
        // NR and TD-SCDMA read level and dbm from the cell's own signal strength without a
        // fallback, unlike the other mappers, which use -1 and 0 when the signal is null.
        if (info is CellInfoNr) {
            val idRaw = info.cellIdentity
            // The safe cast leaves every identity field null when the identity is not a
            // CellIdentityNr.
            val id = idRaw as? CellIdentityNr
            val ss = info.cellSignalStrength
            return NetworkCellInfo(
                CellType.NR,
                info.isRegistered,
                connectionStatus,
                timestamp,
                ss.level,
                ss.dbm,
                id?.mccString,
                id?.mncString,
                id?.let { CellSignalReader.availableValue(it.tac) },
                // Long.MAX_VALUE marks an unavailable NCI
                id?.nci?.takeIf { it != Long.MAX_VALUE },
                id?.let { CellSignalReader.availableValue(it.pci) },
                id?.let { CellSignalReader.availableValue(it.nrarfcn) },
                null,
                null,
                null
            )
        }
        if (info is CellInfoTdscdma) {
            // TD-SCDMA fills no PCI or channel slot; LAC and CID go through sanitize, and the CID
            // is widened to Long.
            val idRaw: CellIdentityTdscdma? = info.cellIdentity as? CellIdentityTdscdma
            val ss = info.cellSignalStrength
            return NetworkCellInfo(
                CellType.TDSCDMA,
                info.isRegistered,
                connectionStatus,
                timestamp,
                ss.level,
                ss.dbm,
                idRaw?.mccString,
                idRaw?.mncString,
                idRaw?.let { CellSignalReader.availableValue(it.lac) },
                idRaw?.let { CellSignalReader.availableValue(it.cid) }?.toLong(),
                null,
                null,
                null,
                null,
                null
            )
        }
        // On API 29 and later, cell types other than NR and TD-SCDMA get level -1 and dbm 0 even
        // when a signal was read, because no signal reaches this method.
        return NetworkCellInfo(
            CellType.UNKNOWN,
            info.isRegistered,
            connectionStatus,
            timestamp,
            -1,
            0,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    private fun cdmaInfoToModel(
        info: CellInfoCdma,
        signal: CellSignalStrength?,
        connectionStatus: Int?,
        timestamp: Long?
    ): NetworkCellInfo {
        val cdma = info.cellIdentity
        // CDMA has no MCC, MNC or area code; the base station id takes the cell-id slot, and the
        // network and system ids fill the last two slots, which no other mapper uses.
        return NetworkCellInfo(
            CellType.CDMA,
            info.isRegistered,
            connectionStatus,
            timestamp,
            signal?.level ?: -1,
            signal?.dbm ?: 0,
            null,
            null,
            null,
            CellSignalReader.availableValue(cdma.basestationId)?.toLong(),
            null,
            null,
            null,
            CellSignalReader.availableValue(cdma.networkId),
            CellSignalReader.availableValue(cdma.systemId)
        )
    }
}
