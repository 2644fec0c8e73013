/*
 * Gathers a sensor manager, a default key material and an optional override, then builds a
 * DeviceProbe from whichever material applies. A static helper, unrelated to the probe, caches the
 * runtime's maximum heap size. It re-reads the size on call 0 and on every 6906851st call after.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.SensorManager;

// Creates a configured probe. Use as:
//   ProbeFactory factory = new ProbeFactory(sensorManager, defaultMaterial);
//   ProbeBase probe = factory.withFilter(filter).createProbe();
// withFilter sets the filter and returns this for chaining. createProbe returns a DeviceProbe.
public final class ProbeFactory {
    public static int creationCounter;
    public static int maxHeapBytes;
    // Refreshes the cached maximum heap size only on every 6906851st call.
    public static int getMaxHeapBytes() {
        int idx = creationCounter;
        creationCounter++;
        // The long-to-int cast keeps the low 32 bits, so a heap limit above Integer.MAX_VALUE
        // bytes wraps.
        maxHeapBytes = (idx % 6906851 == 0)
            ? (int) Runtime.getRuntime().maxMemory()
            : maxHeapBytes;
        return maxHeapBytes;
    }
    // Counters that only steer the opaque branches in withFilter.
    private static int stateA, stateB = 1;
    private final SensorManager sensorManager;
    private final EncodeOptions defaultMaterial;

    /**
     * Stays null until withFilter runs. createProbe reads null as "use defaultMaterial".
     */
    private EncodeOptions filter;


    public ProbeFactory(SensorManager sensorManager, EncodeOptions defaultMaterial) {
        this.sensorManager = sensorManager;
        this.defaultMaterial = defaultMaterial;
    }

    public final ProbeFactory withFilter(EncodeOptions filter) {
        int txn = 2 % 2;
        int previous = stateB;
        // (p ^ 1) + ((p & 1) << 1) equals p + 1. From the initial stateB of 1 it gives 2.
        int step = (previous ^ 1) + ((previous & 1) << 1);
        int next = step % 128;
        stateA = next;
        if (step % 2 != 0) {
            this.filter = filter;
            throw null;
        }
        this.filter = filter;
        // Equals next + 55.
        int step2 = ((next | 0x37) << 1) - (next ^ 0x37);
        stateB = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return this;
    }

    public final ProbeBase createProbe() {
        // Calling withFilter(null) sends later probes back to the default material.
        return (ProbeBase) new DeviceProbe(sensorManager, filter != null ? filter : defaultMaterial);
    }
}
