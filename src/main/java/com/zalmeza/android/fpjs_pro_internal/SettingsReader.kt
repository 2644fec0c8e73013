/*
 * Reads one global system setting via the ContentResolver and hands it back as an Outcome.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.provider.Settings

internal class SettingsReader(
    private val contentResolver: ContentResolver
) {

    // Runs the read with the default timeout; a missing setting ends up as an error outcome.
    fun readGlobalSetting(): Outcome<String, Throwable> {
        return safeWithTimeout {
            val result = Settings.Global.getString(contentResolver, NamedConstants.AdbEnabled.value)
            // A null result throws NullPointerException here, inside the wrapped block.
            result!!
        }
    }

}
