/*
 * Exposes an Outcome of an Integer or a Throwable, plus a message.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface ResultHolder {
    Outcome<Integer, Throwable> getResult();
    String getMessage();
}
