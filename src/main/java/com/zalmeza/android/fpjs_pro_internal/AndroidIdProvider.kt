/*
 * Returns the device's ANDROID_ID setting indirectly: the read is wrapped in a lambda, handed to a
 * method fetched through ReflectionHelper (cache first), and that method's return value becomes
 * the ID. The companion separately caches uptime on a call-count schedule.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

class AndroidIdProvider(private val contentResolver: ContentResolver?) {

    fun getAndroidId(): String {
        return androidIdLazy
    }

    private val androidIdLazy: String
        get() {
            val generator = {
                blockBasedAndroidId
            }
            val methodName = "component9"
            val result: Any? = try {
                // The target is resolved at run time; a cached method is used when one exists
                val method = (ReflectionHelper.cached(1255158893)
                    ?: ReflectionHelper.load(
                        View.combineMeasuredStates(0, 0).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1061,
                        52 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        136737240,
                        false,
                        methodName,
                        arrayOf(
                            java.lang.Long.TYPE,
                            java.lang.Boolean.TYPE,
                            java.lang.Boolean.TYPE,
                            Function0::class.java,
                            Integer.TYPE,
                            Any::class.java
                        )
                    )) as Method
                // Static call with a null receiver; the arguments follow the six parameter types
                // listed above, in order.
                method.invoke(
                    null,
                    java.lang.Long.valueOf(0L),
                    false,
                    false,
                    generator,
                    Integer.valueOf(7),
                    null
                )
            } catch (ex: Throwable) {
                // Reflection wraps a target's throw in InvocationTargetException, so rethrowing
                // the cause surfaces the original exception.
                val cause = ex.cause
                when {
                    cause != null -> throw cause
                    else -> throw ex
                }
            }
            // A failed result carries no string and falls back to an empty one
            return result as? String ?: ""
        }

    /**
     * Throws NullPointerException if the constructor got a null resolver or the setting is null;
     * it runs only when the generator is invoked.
     */
    private val blockBasedAndroidId: String
        get() = Settings.Secure.getString(contentResolver!!, Settings.Secure.ANDROID_ID)!!

    companion object {
        // Reads the uptime on the first call and then once every 5468293 calls
        @JvmStatic
        fun getUptimeMillis(): Int {
            // Uses its own counter, separate from other classes, so refreshes happen on calls 0,
            // 5468293 and so on.
            val count = callCount++
            return if (count % 5468293 != 0) {
                uptimeMillis
            } else {
                // toInt keeps only the low 32 bits of the uptime.
                uptimeMillis = SystemClock.uptimeMillis().toInt()
                return uptimeMillis
            }
        }

        @JvmField
        var callCount: Int = 0
        @JvmField
        var uptimeMillis: Int = 0
    }
}
