/*
 * Reports how many processors the JVM sees, reading it afresh on every call.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ProcessorCount : () -> Int {
    override fun invoke(): Int {
        return processorCount()
    }
}

private fun processorCount(): Int {
    return Runtime.getRuntime().availableProcessors()
}
