/*
 * Runs a collector on a worker thread and waits for it at most a timeout, so that a slow or
 * failing collector gives an Err instead of a hang or a crash. The forms with an Int mask are the
 * ones ReflectionHelper finds: bit 1 of the mask asks for the default timeout.
 */
@file:JvmName("SafeCall")

package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal const val DEFAULT_TIMEOUT_MS = 1_000L

private val workers = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }

internal fun <T> safeWithTimeout(timeoutMs: Long = DEFAULT_TIMEOUT_MS, block: (SafeWithTimeoutProContext) -> T): Outcome<T, Throwable> {
    val context = SafeWithTimeoutProContext(System.currentTimeMillis() + timeoutMs)
    val future = workers.submit<T> { block(context) }
    return try {
        SuccessResult(future.get(timeoutMs, TimeUnit.MILLISECONDS))
    } catch (e: ExecutionException) {
        Err(e.cause ?: e)
    } catch (e: Throwable) {
        future.cancel(true)
        Err(e)
    }
}

fun vD14832N6715(timeoutMs: Long, block: Function0<*>, mask: Int, marker: Any?): Outcome<Any?, Throwable> =
    safeWithTimeout(if (mask and 1 != 0) DEFAULT_TIMEOUT_MS else timeoutMs) { block() }

fun component9(timeoutMs: Long, flagA: Boolean, flagB: Boolean, block: Function0<*>, mask: Int, marker: Any?): Any? =
    OutcomeValues.valueOrNull(vD14832N6715(timeoutMs, block, mask, marker))

internal fun <T> Outcome<T, *>.valueOr(default: T): T = OutcomeValues.valueOrDefault(this, default)
