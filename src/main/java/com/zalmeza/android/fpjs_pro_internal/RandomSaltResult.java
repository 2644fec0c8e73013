/*
 * A SealedInfo that stores a seed string and returns it as its raw value through the private
 * getSeed, stepping the static guard state on each read. A separate static method hands out an int
 * drawn from java.util.Random and reuses it across a long run of calls.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Random;

public final class RandomSaltResult extends SealedInfo {
    private static int guard = 1;
    public static int salt;
    public static int saltCounter;
    private static int stateGuard;
    /**
     * Stored as given; nothing in this class passes it to the Random below.
     */
    private final String seed;

    @Override
    public final Object getRawValue() {
        int padding = 2 % 2;
        int step = RandomSaltResult.stateGuard + 43;
        guard = step % 128;
        if (step % 2 == 0) {
            getSeed();
            ((Object) null).hashCode();
            throw null;
        }
        String result = getSeed();
        int state = RandomSaltResult.stateGuard;
        // next equals stateGuard + 15, by the identity (a & b) + (a | b) = a + b.
        int next = (state & 0xf) + (state | 0xf);
        guard = next % 128;
        int parity = next % 2;
        return result;
    }

    public RandomSaltResult(String seed) {
        super(null);
        this.seed = seed;
    }

    private String getSeed() {
        int padding = 2 % 2;
        int state = RandomSaltResult.stateGuard;
        int step = state + 73;
        guard = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String seed = this.seed;
        int next = ((state | 0x69) << 1) - (state ^ 0x69);
        guard = next % 128;
        int parity = next % 2;
        return seed;
    }

    // Draws a new random value once every 5398877 calls.
    public static int nextRandomSalt() {
        // Worked example: with saltCounter at 0 the call draws a fresh value in 0..494561716,
        // because the bound of nextInt is exclusive. The next 5398876 calls return that same salt.
        int count = RandomSaltResult.saltCounter;
        int remainder = count % 5398877;
        RandomSaltResult.saltCounter = count + 1;
        if (remainder != 0) {
            return salt;
        }
        // Each draw builds a new Random, so successive draws do not come from one shared sequence.
        return salt = new Random().nextInt(494561717);
    }
}
