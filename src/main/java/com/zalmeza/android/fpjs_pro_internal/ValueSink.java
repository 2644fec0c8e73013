/*
 * Accepts one value of type T. BlockingValueHolder implements it to pass a result to a waiting
 * thread.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface ValueSink<T> {
    void accept(T value);
}
