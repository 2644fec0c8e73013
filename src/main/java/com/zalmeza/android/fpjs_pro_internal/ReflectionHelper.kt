/*
 * Finds the safe-call runners of SafeCall by name and parameter types, and keeps each Method it
 * found under the id that its callers ask for. The char and int arguments of load are the
 * callers' own selectors and are not read.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.lang.reflect.Method

internal object ReflectionHelper {
    private val ids = mapOf("vD14832N6715" to -1174679349, "component9" to 1255158893)
    private val methods = HashMap<Int, Method>()

    @JvmStatic
    fun cached(id: Int): Any? = synchronized(methods) { methods[id] }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun load(c: Char, a: Int, b: Int, d: Int, flag: Boolean, name: String, types: Array<out Class<*>?>): Any {
        val method = Class.forName("com.zalmeza.android.fpjs_pro_internal.SafeCall").getMethod(name, *types)
        synchronized(methods) { ids[name]?.let { methods[it] = method } }
        return method
    }
}
