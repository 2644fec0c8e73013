/*
 * Gives filesystem statistics for the external cache directory through a function object that
 * recomputes them on each call, returning null as soon as any check fails.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.Environment
import android.os.StatFs

internal class ExternalStatFsProvider(private val context: Context) : () -> StatFs? {
    override fun invoke() = statFs

    val statFs: StatFs?
        /**
         * Returns null unless external storage is mounted and the external cache directory exists and is readable.
         *
         * @see Environment.getExternalStorageState
         */
        get() {
            // Mounted and mounted read-only both pass this check; any other storage state returns
            // null at once, before the cache directory is touched.
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED &&
                Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED_READ_ONLY
            ) {
                return null
            }
            // Exceptions from reading the cache directory or from building StatFs are caught and
            // turned into null rather than thrown.
            return runCatching { context.externalCacheDir }
                .getOrNull()
                ?.let {
                    if (it.exists()) {
                        if (it.canRead()) {
                            runCatching { StatFs(it.absolutePath) }.getOrNull()
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
        }
}
