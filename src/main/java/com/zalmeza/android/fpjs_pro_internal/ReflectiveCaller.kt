/*
 * Gets a string outcome from a static method that ReflectionHelper holds or resolves, handing it a
 * callback that reads the info of the loader for the context. The callback fails with
 * UnknownAgentException when ReadGate finds no native library. The companion keeps a
 * shared call counter and the last process id for pId.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * Reads the info of [loader] through a method that is resolved by reflection.
 * @throws Throwable the cause of a failed reflective call, or the failure itself when it has no cause
 */
class ReflectiveCaller(private val loader: NativeDeviceInfo, private val context: Context) {
    companion object {
        @JvmField
        var globalCallCounter = 0

        @JvmField
        var lastPid = 0

        /**
         * Returns the cached process id, refreshed once every 6917740 calls.
         */
        @JvmStatic
        fun pId(): Int {
            // The counter is read before it is incremented, so the first call (counter 0) always
            // fetches the pid. Calls with counter 1 through 6917739 reuse lastPid.
            if (globalCallCounter++ % 6917740 == 0) {
                lastPid = Process.myPid()
            }
            return lastPid
        }
    }

    /**
     * Hands [TokenSupplier] to the reflectively resolved method and returns its outcome.
     */
    fun fetchToken(): Outcome<String, Throwable> {
        val callback = TokenSupplier(this)
        return try {
            // The order must match the parameter types below (Long, Function0, Int, Any), with
            // null filling the Any slot.
            val args = arrayOf<Any?>(0L, callback, 1, null)
            // the method is taken from the cache, or resolved on a cache miss
            val method = (ReflectionHelper.cached(-1174679349) ?: ReflectionHelper.load(
                (55212 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                375 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                TextUtils.indexOf("", '0', 0) + 53,
                -82995842,
                false,
                "vD14832N6715",
                arrayOf<Class<*>>(Long::class.java, Function0::class.java, Int::class.java, Any::class.java)
            )) as Method
            // The null receiver means the resolved method is invoked as static.
            @Suppress("UNCHECKED_CAST")
            method.invoke(null, *args) as Outcome<String, Throwable>
        } catch (t: Throwable) {
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so
            // rethrowing the cause lets callers see, for example, the UnknownAgentException from
            // the callback.
            throw t.cause ?: t
        }
    }

    private class TokenSupplier(val owner: ReflectiveCaller) : () -> String {
        override fun invoke(): String {
            // This exception is what StringResultMapper turns into the UnknownAgent reason.
            if (!ReadGate.isOpen()) {
                throw UnknownAgentException()
            }
            // A null info becomes a NullPointerException here.
            return owner.loader.D8871(owner.context)!!
        }
    }
}
