/*
 * Reads the file at the path from NamedConstants.BootIdPath and returns its whole text without
 * surrounding whitespace.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.File

/**
 * Reads the whole text of the file at the stored path and trims it.
 */
internal object FileTextReader : () -> String {
    override fun invoke(): String {
        return File(NamedConstants.BootIdPath.value).readText().trim()
    }
}
