/*
 * Supplies a SignalTriple on request; each implementation decides how it is produced.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface ConfigProvider {

    SignalTriple getSignalTriple();
}
