/*
 * Lists the device's network interfaces as name and up-state pairs and returns them wrapped in an
 * Outcome. listNetworkInterfaces creates an InterfaceCollector, which is a zero-argument function,
 * and passes it with three other arguments to a static Method obtained through ReflectionHelper.
 * That Method returns the Outcome. The collector reads each NetworkInterface and keeps those whose
 * name and up flag could be read. Each class keeps its own pair of static counters in its
 * companion object, and these change as its methods run.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.net.NetworkInterface
import java.util.Collections

class NetworkReflectionHelper {

    /**
     * Immutable snapshot of one interface: its name and whether it was up at the moment it was
     * read.
     */
    class InterfaceInfo(private val name: String, private val up: Boolean) {
        companion object {
            private var stateA: Int = 0
            private var stateB: Int = 1
        }

        fun interfaceName(): String {
            val step: Int = stateA + 91
            stateB = step % 128
            val current: Int = stateB
            stateA = (current + 39) % 128
            return name
        }

        fun isUp(): Boolean {
            val current: Int = stateA
            val step: Int = (current xor 0x6d) + ((current and 0x6d) shl 1)
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return up
        }
    }

    private class InterfaceCollector : () -> List<InterfaceInfo> {
        companion object {
            private var stateA: Int = 0
            private var stateB: Int = 1
        }

        /**
         * Runs collect and returns its list; any exception from collect reaches the caller, which
         * here is the reflected method.
         */
        override fun invoke(): List<InterfaceInfo> {
            val current: Int = stateB
            val step: Int = (current xor 0x1d) + ((current and 0x1d) shl 1)
            stateA = step % 128
            val parity: Int = step % 2
            val list = collect()
            if (parity != 0) {
                throw ArithmeticException("/ by zero")
            }
            return list
        }

        /**
         * Builds a new list on every call, so interfaces added or removed between calls show up in
         * the next result.
         */
        fun collect(): List<InterfaceInfo> {
            // getNetworkInterfaces may return null; the !! turns that case into a
            // NullPointerException instead of an empty list.
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()!!
            val interfaces = Collections.list(networkInterfaces).filterNotNull()
            val collection = ArrayList<InterfaceInfo>()
            for (networkInterface in interfaces) {
                // Reading name or isUp can throw, since isUp declares SocketException; the failure
                // is caught as an Err, so one unreadable interface does not stop the loop over the
                // others.
                val outcome: Outcome<InterfaceInfo, Throwable> = try {
                    val name: String = networkInterface.name!!
                    val up: Boolean = networkInterface.isUp
                    val success: Outcome<InterfaceInfo, Throwable> = SuccessResult(InterfaceInfo(name, up))
                    val current: Int = stateA
                    stateB = ((current and 0x69) + (current or 0x69)) % 128
                    success
                } catch (throwable: Throwable) {
                    Err(throwable)
                }
                // A failed read gives null here, and that interface is left out of the returned
                // list.
                val info: InterfaceInfo? = OutcomeValues.valueOrDefault(outcome, null)
                if (info != null) {
                    val step: Int = stateB + 95
                    stateA = step % 128
                    if (step % 2 != 0) {
                        collection.add(info)
                        throw NullPointerException()
                    }
                    collection.add(info)
                    continue
                }
                val current: Int = stateA
                stateB = ((current and 0x49) + (current or 0x49)) % 128
            }
            val current: Int = stateA
            val step: Int = (current and 0x71) + (current or 0x71)
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return collection
        }
    }

    /**
     * The Outcome holds either the collected list or the Throwable reported through the reflected
     * call.
     */
    fun listNetworkInterfaces(): Outcome<List<InterfaceInfo>, Throwable> {
        val collectFn: () -> List<InterfaceInfo> = InterfaceCollector()

        @Suppress("UNCHECKED_CAST")
        val outcome: Outcome<List<InterfaceInfo>, Throwable> = try {
            // The argument order matches the parameter types given to load: Long, Function0, Int,
            // then Any.
            val args = arrayOfNulls<Any>(4)
            args[3] = null
            args[2] = 1
            args[1] = collectFn
            args[0] = 0L
            // If a Method is already stored under this key it is reused; load is called only when
            // the lookup returns null.
            val cached: Any? = ReflectionHelper.cached(-1174679349)
            ((cached ?: ReflectionHelper.load(
                (TextUtils.getCapsMode("", 0, 0) + 55212).toChar(),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 375,
                (ViewConfiguration.getPressedStateDuration() shr 16) + 52,
                -82995842,
                false,
                "vD14832N6715",
                arrayOf<Class<*>>(
                    Long::class.java,
                    Function0::class.java,
                    Int::class.java,
                    Any::class.java
                )
            )) as Method).invoke(null, *args) as Outcome<List<InterfaceInfo>, Throwable>
        } catch (t: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // rethrowing the cause passes the original error to the caller.
            throw t.cause ?: t
        }

        val step: Int = stateB + 11
        stateA = step % 128
        return outcome
    }

    companion object {
        private var stateA: Int = 0
        private var stateB: Int = 1
    }
}
