/*
 * Lists the device's network interfaces with their IPv4 and IPv6 addresses as text.
 * collectInterfaces wraps a CollectInterfacesTask and passes it to a static method resolved by
 * reflection. The result of that call is cast as an Outcome whose success value is the task's
 * own Outcome. A failure of the outer call is replaced with CollectionFailed before the two
 * layers go to SafeResultFlattener. Inside the task, collect walks NetworkInterface, leaves out
 * interfaces it cannot read and sorts addresses by family. Each class keeps private static
 * counters whose parity guards throw statements.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.Enumeration

class NetworkAddressCollector {

    /**
     * Error values for the collection: InterfacesUnavailable when the system gives no interface
     * enumeration, and CollectionFailed when the reflective call yields a failure.
     */
    sealed class NetworkInterfaceBase {

        object InterfacesUnavailable : NetworkInterfaceBase() {
            private var stateCounterA: Int = 1
            private var stateCounterB: Int = 0

            /**
             * 1 + 111 = 112 is even, so the object initialises without throwing.
             */
            init {
                val i = stateCounterA + 111
                stateCounterB = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        object CollectionFailed : NetworkInterfaceBase() {
            private var stateCounterA: Int = 0
            private var stateCounterB: Int = 1

            init {
                val i = stateCounterA + 29
                stateCounterB = i % 128
            }
        }
    }

    /**
     * Holds one interface's name and its address lists in the order collect found them. The lists
     * stored are the ArrayLists collect built.
     */
    class NetworkInterfaceInfo(
        private val name: String,
        private val ipv4Addresses: List<String>,
        private val ipv6Addresses: List<String>
    ) {

        fun getName(): String {
            // The companion's stateCounterA is only read in this class, so i is always 0. That
            // makes i4 equal 0 + 0x41 = 65, which is odd, so the throw never runs.
            val i = stateCounterA
            val i2 = (i and 0x6b) + (i or 0x6b)
            stateCounterB = i2 % 128
            val value = name
            val i4 = (i xor 0x41) + ((i and 0x41) shl 1)
            stateCounterB = i4 % 128
            if (i4 % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

        fun getIpv4Addresses(): List<String> {
            // Always 0 + 69 = 69, which is odd, so the getter returns without throwing.
            val i = stateCounterA + 69
            stateCounterB = i % 128
            val value = ipv4Addresses
            if (i % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

        fun getIpv6Addresses(): List<String> {
            val i = stateCounterA
            val i2 = (i xor 0x5b) + ((i and 0x5b) shl 1)
            stateCounterB = i2 % 128
            val value = ipv6Addresses
            val i4 = i + 51
            stateCounterB = i4 % 128
            return value
        }

        companion object {
            // Opaque state counters
            private var stateCounterA: Int = 0
            private var stateCounterB: Int = 1
        }
    }

    /**
     * The object that performs the enumeration; it is passed to the reflective runner as its
     * Function0 argument.
     */
    private class CollectInterfacesTask(
        private val owner: NetworkAddressCollector
    ) : () -> Outcome<List<NetworkInterfaceInfo>, NetworkInterfaceBase.InterfacesUnavailable> {

        override fun invoke(): Outcome<List<NetworkInterfaceInfo>, NetworkInterfaceBase.InterfacesUnavailable> {
            // On the first call stateCounterB is 1, so i is 1 + 57 = 58. The even value leads to a
            // single collect call, while an odd value would run collect and then throw.
            val i = (stateCounterB xor 0x39) + ((stateCounterB and 0x39) shl 1)
            stateCounterA = i % 128
            if (i % 2 != 0) {
                collect()
                throw NullPointerException()
            }
            val result = collect()
            val i2 = ((stateCounterB or 0x5f) shl 1) - (stateCounterB xor 0x5f)
            stateCounterA = i2 % 128
            return result
        }

        fun collect(): Outcome<List<NetworkInterfaceInfo>, NetworkInterfaceBase.InterfacesUnavailable> {
            val networkInterfaces: Enumeration<NetworkInterface>? = NetworkInterface.getNetworkInterfaces()
            // getNetworkInterfaces returns null when no interfaces can be found, which yields
            // Failure(InterfacesUnavailable) rather than an empty list.
            if (networkInterfaces != null) {
                val list = Collections.list(networkInterfaces)
                val i1 = stateCounterA + 123
                stateCounterB = i1 % 128
                // Null entries are removed before iterating.
                val interfaces = list.filterNotNull()
                val collection = ArrayList<NetworkInterfaceInfo>()
                val i3 = stateCounterB + 115
                stateCounterA = i3 % 128
                for (ni in interfaces) {
                    // Any Throwable while reading one interface's addresses becomes an Err, so
                    // one unreadable interface does not abort the whole list.
                    val interfaceResult: Outcome<NetworkInterfaceInfo, Throwable> = try {
                        val addresses = Collections.list(ni.inetAddresses)
                        val ipv4 = ArrayList<String>()
                        val ipv6 = ArrayList<String>()
                        val i4 = stateCounterA + 49
                        stateCounterB = i4 % 128
                        for (address in addresses) {
                            val i6 = stateCounterA + 105
                            stateCounterB = i6 % 128
                            val hostAddress = address.hostAddress
                            // Addresses without a text form are skipped.
                            if (hostAddress == null) {
                                val i8 = ((stateCounterA or 0x1d) shl 1) - (stateCounterA xor 0x1d)
                                stateCounterB = i8 % 128
                                continue
                            }
                            // Drop the scope suffix of link-local addresses
                            val plainAddress = hostAddress.split('%')[0]
                            // By this point a link-local IPv6 text such as "fe80::1%wlan0" has
                            // been cut to "fe80::1". Text without '%' is kept whole.
                            if (address is Inet4Address) {
                                ipv4.add(plainAddress)
                                continue
                            }
                            // Addresses of any other InetAddress subclass are ignored.
                            if (address !is Inet6Address) {
                                continue
                            }
                            val i8 = stateCounterA + 63
                            stateCounterB = i8 % 128
                            ipv6.add(plainAddress)
                        }
                        // An interface with no usable addresses is still reported, with empty
                        // lists.
                        SuccessResult(NetworkInterfaceInfo(ni.name, ipv4, ipv6))
                    } catch (e: Throwable) {
                        Err(e)
                    }
                    // An interface is added only when getOrDefault returns a non-null info. Null,
                    // the default passed here, leaves it out.
                    val info: NetworkInterfaceInfo? = OutcomeValues.valueOrDefault(interfaceResult, null)
                    if (info != null) {
                        val i4 = stateCounterA + 103
                        stateCounterB = i4 % 128
                        if (i4 % 2 == 0) {
                            collection.add(info)
                            throw ArithmeticException("/ by zero")
                        } else {
                            collection.add(info)
                        }
                        val i6 = ((stateCounterA or 0x25) shl 1) - (stateCounterA xor 0x25)
                        stateCounterB = i6 % 128
                        continue
                    }
                    val i4 = stateCounterB + 123
                    stateCounterA = i4 % 128
                }
                // The list keeps the order in which NetworkInterface enumerated the interfaces.
                return SuccessResult(collection)
            }
            return Err(NetworkInterfaceBase.InterfacesUnavailable)
        }

        companion object {
            // Opaque state counters
            private var stateCounterA: Int = 0
            private var stateCounterB: Int = 1
        }
    }

    fun collectInterfaces(): Outcome<List<NetworkInterfaceInfo>, NetworkInterfaceBase> {
        val function: () -> Outcome<List<NetworkInterfaceInfo>, NetworkInterfaceBase.InterfacesUnavailable> =
            CollectInterfacesTask(this)
        var result: Outcome<*, *>
        try {
            // The array matches, in order, the parameter types given to resolveMethod below: a
            // long 0, the task as Function0, an int 1 and a null Object.
            val args = arrayOfNulls<Any>(4)
            args[3] = null
            args[2] = 1
            args[1] = function
            args[0] = 0L
            // Runs the task through a static method resolved by reflection
            val cached = ReflectionHelper.cached(-1174679349)
            result = ((cached ?: ReflectionHelper.load(
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 55212).toChar(),
                16777591 + Color.rgb(0, 0, 0),
                52 - (ViewConfiguration.getLongPressTimeout() shr 16),
                -82995842,
                false,
                "vD14832N6715",
                arrayOf(
                    Long::class.javaPrimitiveType,
                    Function0::class.java,
                    Int::class.javaPrimitiveType,
                    Any::class.java
                )
            )) as Method).invoke(null, *args) as Outcome<*, *>
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown to surface the original exception. Errors with no cause are
            // rethrown as they are.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // A Success passes through unchanged, while any Failure of the outer call is replaced by
        // CollectionFailed and its original error is dropped.
        result = when (result) {
            is SuccessResult -> {
                // stateCounterB starts at 1 and both branches keep it odd. Here A becomes B + 55
                // and then B becomes A + 7, for example 1 → 56 → 63.
                val i1 = (stateCounterB xor 0x37) + ((stateCounterB and 0x37) shl 1)
                stateCounterA = i1 % 128
                val i4 = stateCounterA + 7
                stateCounterB = i4 % 128
                result
            }

            is Err -> {
                val failure = Err(NetworkInterfaceBase.CollectionFailed)
                val i1 = (stateCounterA xor 0x4f) + ((stateCounterA and 0x4f) shl 1)
                stateCounterB = i1 % 128
                failure
            }
        }
        // The cast relies on the success value itself being the task's Outcome. flatten turns
        // that nested result into the single-level type this method returns.
        @Suppress("UNCHECKED_CAST")
        val flattened = ResultUtils.flatten(
            result as Outcome<Outcome<List<NetworkInterfaceInfo>, NetworkInterfaceBase>, NetworkInterfaceBase>
        )
        // Because stateCounterB stays odd, B + 75 is even (for example 63 + 75 = 138), so the
        // throw below never runs.
        val i1 = (stateCounterB xor 0x4b) + ((stateCounterB and 0x4b) shl 1)
        stateCounterA = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return flattened
    }

    companion object {
        // Opaque state counters
        private var stateCounterA: Int = 0
        private var stateCounterB: Int = 1
    }
}
