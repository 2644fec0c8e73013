/*
 * Records that a failure happened by setting the shared flag, and drops the throwable itself.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Unit

internal class FailureCallback(private val failed: AtomicBoolean) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        failed.set(true)
    }
}
