/*
 * Callback that does nothing when invoked, used as a default before-request hook.
 */
package com.zalmeza.android.fpjs_pro_internal

object DefaultBeforeRequestCallback : () -> Unit {
    override fun invoke() {
    }
}
