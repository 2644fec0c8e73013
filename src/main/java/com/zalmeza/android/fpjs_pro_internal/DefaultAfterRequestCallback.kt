/*
 * Callback that does nothing when invoked, used as a default after-request hook.
 */
package com.zalmeza.android.fpjs_pro_internal

object DefaultAfterRequestCallback : () -> Unit {
    override fun invoke() {
    }
}
