/*
 * Supplies the InputManager system service through a function object, fetched from the context on
 * each call and null when the context returns none.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.input.InputManager

internal class InputManagerProvider(private val context: Context) : () -> InputManager? {
    override fun invoke() = inputManager

    val inputManager: InputManager?
        /**
         * @see Context.getSystemService
         */
        get() = context.getSystemService(Context.INPUT_SERVICE) as InputManager?
}
