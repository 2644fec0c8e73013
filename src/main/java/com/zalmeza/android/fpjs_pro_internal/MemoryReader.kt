/*
 * Gathers memory and storage figures for a context. getMemoryResult hands a MemoryStatsSupplier to
 * a static method found by reflection, which runs the supplier and returns an Outcome.
 * The supplier reads ActivityManager.MemoryInfo through memoryInfo(), which MemoryInfoSupplier
 * computes once on first access, so every read in a stats pass sees one shared object.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class MemoryReader(internal val context: Context) {

    fun getMemoryResult(): Outcome<Map<String, Any?>, Throwable> {
        val statsSupplier: Function0<Map<String, Any?>> = MemoryStatsSupplier(this)
        // The executing method is resolved reflectively and runs the stats supplier.
        val result = try {
            // The method is looked up by the integer key first. Only when that gives null is the
            // longer lookup used, with the name and parameter types; its four-type array must
            // match the arguments passed to invoke below.
            val method = (ReflectionHelper.cached(-1174679349) ?: ReflectionHelper.load(
                (55212 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                375 - ExpandableListView.getPackedPositionGroup(0L),
                52 - Drawable.resolveOpacity(0, 0),
                -82995842,
                false,
                "vD14832N6715",
                arrayOf(
                    Long::class.javaPrimitiveType,
                    Function0::class.java,
                    Int::class.javaPrimitiveType,
                    Any::class.java
                )
            )) as Method
            // The null receiver makes this a static call.
            method.invoke(null, 0L, statsSupplier, 1, null)
        } catch (e: Throwable) {
            // Reflection wraps errors thrown inside the called method, so the cause is rethrown
            // when present; callers then see the original exception.
            throw e.cause ?: e
        }
        @Suppress("UNCHECKED_CAST")
        return result as Outcome<Map<String, Any?>, Throwable>
    }

    private val memoryInfoLazy = lazy(MemoryInfoSupplier(this))

    internal fun memoryInfo(): ActivityManager.MemoryInfo = memoryInfoLazy.value
}
