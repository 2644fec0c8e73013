/*
 * Obtains the device's probe value by handing a gate-checked reading lambda to a method looked up
 * by reflection and invoked statically. The method comes from a cache when one is present, and its
 * return is cast to an Outcome.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.view.ViewConfiguration

import java.lang.reflect.Method

/**
 * Reads the probe value of a [NativeDeviceInfo] through a reflectively resolved method.
 */
internal class ReflectiveResultProvider(
    private val deviceInfo: NativeDeviceInfo
) {
    /**
     * Invokes the resolved method with a lambda that reads the probe value.
     * @return An [Outcome] holding either the value or the error.
     */
    @Suppress("UNCHECKED_CAST")
    fun probe(): Outcome<Int, Throwable> {
        // Runs only if the resolved method calls it; it throws when the gate is closed, and the !!
        // throws if probeValue returns null.
        val lambda: () -> Int = {
            val info = deviceInfo
            if (!ReadGate.isOpen()) {
                throw ReadGateClosedException()
            }
            info.component8()!!
        }

        return try {
            // Slots must match the four parameter types given to resolve below: a long, the
            // lambda, an int and an object, here left null.
            val args = arrayOfNulls<Any>(4)
            args[3] = null
            args[2] = 1
            args[1] = lambda
            args[0] = 0L
            val cached = ReflectionHelper.cached(-1174679349)
            // Resolution runs only when the cache returns null; three of its arguments are built
            // from ViewConfiguration values shifted right by 16.
            val method = (cached ?: ReflectionHelper.load(
                (55212 + (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                375 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                52 - (ViewConfiguration.getPressedStateDuration() shr 16),
                -82995842, false, "vD14832N6715",
                arrayOf<Class<*>>(
                    java.lang.Long.TYPE, Function0::class.java,
                    java.lang.Integer.TYPE, Any::class.java)
            )) as Method
            // A null receiver means the method must be static; the generic cast is unchecked, so
            // only the raw Outcome type is verified here.
            method.invoke(null, *args) as Outcome<Int, Throwable>
        } catch (ex: Throwable) {
            // Unwrap the exception thrown by the invoked method.
            throw ex.cause ?: ex
        }
    }
}
