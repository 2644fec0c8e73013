/*
 * Supplies statistics for the system root directory through a singleton function object, yielding
 * null if building StatFs throws.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Environment
import android.os.StatFs

internal object RootStatFsProvider : () -> StatFs? {
    override fun invoke() = statFs

    val statFs: StatFs?
        get() {
            return runCatching { StatFs(Environment.getRootDirectory().absolutePath) }.getOrNull()
        }
}
