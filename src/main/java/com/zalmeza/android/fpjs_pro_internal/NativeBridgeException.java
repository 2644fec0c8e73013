/*
 * Checked exception with a fixed message about the native bridge library. It also holds a static
 * helper that caches the process id, read on call 0 and on every 6467713th call after.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class NativeBridgeException extends Exception {

    public static int pidCounter, cachedPid;
    // Refreshes the cached pid only on every 6467713th call.
    public static int getPid() {
        int idx = pidCounter;
        pidCounter++;
        cachedPid = (idx % 6467713 == 0) ? android.os.Process.myPid() : cachedPid;
        return cachedPid;
    }
    public NativeBridgeException() {
        super("libnativebridge.so not found or .bss unreadable");
    }
}
