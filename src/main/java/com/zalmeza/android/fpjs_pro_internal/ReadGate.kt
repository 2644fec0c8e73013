/*
 * Tells whether NativeDeviceInfo's native library answers: the native collectors read through it
 * only then. It asks once, on first use.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

internal object ReadGate {
    private val open: Boolean by lazy { runCatching { NativeDeviceInfo().sG29839() }.exceptionOrNull() !is UnsatisfiedLinkError }

    fun isOpen(): Boolean = open
}

internal class ReadGateClosedException : Exception()

/** Holds the native bridge for ResultCodeLambda. */
internal class ValueChecker(private val deviceInfo: NativeDeviceInfo) {
    companion object {
        @JvmStatic
        fun deviceInfoOf(checker: ValueChecker): NativeDeviceInfo = checker.deviceInfo
    }
}

/**
 * Holds the native bridge and the app's context for SupportCheckLambda, which reaches them through
 * dispatch: its pair of numbers selects the bridge, or reads a support code as a flag (0 is false).
 */
internal class DeviceComponents(private val context: Context, private val deviceInfo: NativeDeviceInfo) {
    companion object {
        @JvmStatic
        fun contextOf(component: DeviceComponents): Context = component.context

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun dispatch(seedA: Int, first: Int, seedB: Int, second: Int, seedC: Int, args: Array<Any?>, seedD: Int): Any? =
            when (first + second) {
                1 -> (args[0] as DeviceComponents).deviceInfo
                0 -> (args[0] as Int) != 0
                else -> throw IllegalArgumentException("no method for $first, $second")
            }
    }
}
