/*
 * Holds a random seed and a call counter as shared static fields for nextSeed; the exception adds
 * nothing else to RuntimeException.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Random;

public final class SeedException extends RuntimeException  {
    public static int seed;
    public static int counter;
    // Draws a new seed once every 9122409 calls and returns the cached one otherwise.
    public static int nextSeed() {
        // The counter is read before it is incremented, so the very first call draws a seed. Drawn
        // seeds lie between 0 and 132015428.
        int r = SeedException.counter % 9122409;
        SeedException.counter++;
        return r == 0 ? (SeedException.seed = new Random().nextInt(132015429)) : SeedException.seed;
    }
}
