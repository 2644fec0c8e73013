/*
 * Passes one value from a producer to waiting threads. accept stores the value and opens a
 * one-count latch, and await blocks until that happens, or fails once its timeout passes. Once the
 * latch is open, later accept calls change nothing.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BlockingValueHolder<T> implements ValueSink<T> {
    private final CountDownLatch latch = new CountDownLatch(1);
    private final JsonErrorLogger guard = new JsonErrorLogger();
    private volatile T value;

    // A null timeout waits without limit; else the wait gives up after that many milliseconds.
    public final T await(Long timeout) {
        try {
            // An interrupt during the wait comes out as InterruptedException, rethrown unchecked
            // through sneakyThrow.
            if (timeout == null) {
                latch.await();
            } else {
                latch.await(timeout, TimeUnit.MILLISECONDS);
            }
            if (!(latch.getCount() == 0)) {
                throw new IllegalStateException("Check failed.".toString());
            }
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public final void accept(T value) {
        if (latch.getCount() == 0) return;
        // The value is stored before countDown, so a released waiter reads it rather than null.
        this.value = value;
        latch.countDown();
    }

    // Rethrows any throwable without declaring it.
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
