/*
 * Computes two figures over a list of ProfileEntry objects. The first is a count of entries whose
 * platform is set, reached through scoreOf and dispatch. The second is the duration of the entry
 * with the latest end time, reached through spanOf and maxSpan. The public methods only forward to
 * private workers, and dispatch chooses between the plain counting loop and scoreCountFast from
 * integer keys its callers pass. Every method also steps the shared static counters pos and seq,
 * kept in 0 to 127, and branches on their parity, so all callers and threads share that state.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProfileEntryStats {
    /**
     * Works as a pair with seq: each step reads one of them, adds a constant, stores the sum mod
     * 128 in the other and tests the sum's parity.
     */
    private static int pos;
    /**
     * Starts at 1, so if spanOf runs first it computes 1 + 105 = 106 and stores 106 in pos, an
     * even value.
     */
    private static int seq = 1;

    /**
     * Wraps the list in the argument array that dispatch expects and unboxes its Integer result;
     * the keys passed here decide which counting path runs.
     */
    public static final int scoreOf(List list) {
        Object[] args = {list};
        int seed = IdSource.nextValue();
        return ((Integer) dispatch(IdSource.nextValue(), args, -1174469610, IdSource.nextValue(), 1174469611, seed,
                IdSource.nextValue())).intValue();
    }

    // Picks one of the two counting paths from an arithmetic check over the keys.
    public static Object dispatch(int x1, Object[] args, int x2, int x3, int x4, int x5, int x6) {
        int notX4 = ~x4;
        int maskA = ~(notX4 | x5);
        int notX2 = ~x2;
        int notX5 = ~x5;
        int orA = notX5 | x4;
        int termA = ~(notX2 | x4) | maskA | ~orA;
        int orB = notX4 | x2;
        int termB = maskA | ~orB;
        int termC = ~(x5 | orB) | ~(notX4 | notX2 | notX5) | ~(orA | x2);
        int sum = x4 + x2 + x1 + -1254723898 * x3 + -1667789834 * x6;
        int square = sum * sum;
        int mixed = x4 * -402395399 - 1316031342 + x2 * -402392591 + termA * -936 + termB * 1872 + termC * 936
                + x1 * -402393527 + x3 * -1219896714 + x6 * -610841306 + square * -825819136;
        // When the expression is anything other than exactly 1, scoreCount counts the list
        // directly; otherwise scoreCountFast takes over and calls dispatch again with a different
        // key pair.
        if (-534547663 * x4 + 1379663872 + -481802647 * x2 + -17581672 * termA + 35163344 * termB + 17581672 * termC
                + -499384320 * x1 + -1033371648 * x3 + -106430464 * x6 + 1552875520 * square
                + mixed * mixed * -1063190528 != 1) {
            return scoreCount(args);
        }
        return scoreCountFast(args);
    }

    // Counts the entries whose platform is set.
    private static Object scoreCount(Object[] args) {
        // The list arrives as args[0], and the int count is autoboxed to Integer because the
        // method returns Object.
        int count = 0;
        List list = (List) args[0];
        int zero = 2 % 2;
        int current = pos;
        int next = current + 15;
        seq = next % 128;
        int parity = next % 2;
        Iterable iterable = (Iterable) list;
        // An empty Collection returns 0 before any iteration; an Iterable that is not a Collection
        // always falls through to the loop, which also yields 0 when it has no elements.
        emptyCheck: {
            if (parity == 0) {
                boolean isCollection = iterable instanceof Collection;
                int trap = 6 / 0;
                if (!isCollection) {
                    break emptyCheck;
                }
            } else if (!(iterable instanceof Collection)) {
                break emptyCheck;
            }
            current += 59;
            seq = current % 128;
            if (current % 2 == 0) {
                boolean empty = ((Collection) iterable).isEmpty();
                int trap = 15 / 0;
                if (!empty) {
                    break emptyCheck;
                }
            } else if (!((Collection) iterable).isEmpty()) {
                break emptyCheck;
            }
            int afterEmpty = pos + 13;
            seq = afterEmpty % 128;
            if (afterEmpty % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return 0;
        }
        Iterator iterator = iterable.iterator();
        int before = seq;
        // Doubling the OR and subtracting the XOR is a plain sum, so start is seq + 0x33; with seq
        // at 1 it is 52, and pos becomes 52.
        int start = ((before | 0x33) << 1) - (before ^ 0x33);
        pos = start % 128;
        int startParity = start % 2;
        while (iterator.hasNext()) {
            // Only a non-null platform is counted, and entries with a null platform just step pos.
            // Every element is cast to ProfileEntry, so a list holding another type throws
            // ClassCastException, and a null element throws NullPointerException.
            if (((ProfileEntry) iterator.next()).getPlatform() != null) {
                int hitCurrent = pos;
                // (a ^ b) + ((a & b) << 1) equals a + b, so hitStep is pos + 0x45; the same
                // identity drives the other counter steps.
                int hitStep = (hitCurrent ^ 0x45) + ((hitCurrent & 0x45) << 1);
                seq = hitStep % 128;
                int hitParity = hitStep % 2;
                IdSource.nextValue();
                IdSource.nextValue();
                int incCurrent = seq;
                int incStep = (incCurrent & 0x3d) + (incCurrent | 0x3d);
                pos = incStep % 128;
                if (incStep % 2 != 0) {
                    int partial = (count ^ 0x25) + ((count & 0x25) << 1);
                    count = ((partial | 0x47) << 1) - (partial ^ 0x47);
                    // A count that has wrapped below zero reaches the Kotlin throwCountOverflow
                    // helper, which throws instead of letting a negative count return.
                    if (count >= 0) {
                        continue;
                    }
                } else {
                    count = (count & ~0x4b) + (count | 0xffffffb4) + 77;
                    if (count >= 0) {
                        continue;
                    }
                }
                CollectionsKt.throwCountOverflow();
                continue;
            }
            int missCurrent = seq;
            int missStep = (missCurrent ^ 0x1f) + ((missCurrent & 0x1f) << 1);
            pos = missStep % 128;
            if (missStep % 2 != 0) {
                int one = 4 / 4;
            }
        }
        return count;
    }

    /**
     * Returns the result of maxSpan unchanged; pos is stepped from seq before and after that call.
     */
    public static final long spanOf(List list) {
        int zero = 2 % 2;
        int next = seq + 105;
        pos = next % 128;
        if (next % 2 != 0) {
            maxSpan(list);
            ((Object) null).hashCode();
            throw null;
        }
        long span = maxSpan(list);
        int step = seq + 29;
        pos = step % 128;
        int parity = step % 2;
        return span;
    }

    // Returns lastSeenMillis minus firstSeenMillis of the entry with the largest lastSeenMillis, or 0
    // if either is missing.
    private static final long maxSpan(List<ProfileEntry> list) {
        int zero = 2 % 2;
        int next = pos + 41;
        seq = next % 128;
        int parity = next % 2;
        // One pass picks the entry with the greatest lastSeenMillis, treating a null one as 0. The
        // strict less-than comparison keeps the earliest entry when end times tie.
        Iterator iterator = ((Iterable) list).iterator();
        Object latest;
        if (!iterator.hasNext()) {
            int step = pos + 47;
            seq = step % 128;
            int stepParity = step % 2;
            latest = null;
        } else {
            latest = iterator.next();
            // A single element becomes the result without any comparison; with no elements latest
            // stays null, and the method returns 0.
            if (iterator.hasNext()) {
                Number firstEnd = ((ProfileEntry) latest).getLastSeenMillis();
                long maxEnd = firstEnd != null ? firstEnd.longValue() : 0L;
                do {
                    Object candidate = iterator.next();
                    Number candidateEnd = ((ProfileEntry) candidate).getLastSeenMillis();
                    long candidateValue;
                    if (candidateEnd != null) {
                        int current = seq;
                        int step = (current ^ 0x7d) + ((current & 0x7d) << 1);
                        pos = step % 128;
                        if (step % 2 != 0) {
                            candidateEnd.longValue();
                            throw null;
                        }
                        candidateValue = candidateEnd.longValue();
                    } else {
                        int step = pos + 29;
                        seq = step % 128;
                        int stepParity = step % 2;
                        candidateValue = 0L;
                    }
                    // Example: end times 50, null and 80 give maxEnd 50, then 0, which does not
                    // replace it, then 80, which does, so the third entry is chosen.
                    if (maxEnd < candidateValue) {
                        int current = pos;
                        int step = ((current | 7) << 1) - (current ^ 7);
                        seq = step % 128;
                        int stepParity = step % 2;
                        latest = candidate;
                        maxEnd = candidateValue;
                    }
                } while (iterator.hasNext());
                int current = pos;
                int step = (current ^ 0x73) + ((current & 0x73) << 1);
                seq = step % 128;
                int stepParity = step % 2;
            }
        }
        ProfileEntry entry = (ProfileEntry) latest;
        if (entry != null) {
            int current = pos;
            int step = (current & 0x65) + (current | 0x65);
            seq = step % 128;
            if (step % 2 == 0) {
                Long unusedEnd = entry.getLastSeenMillis();
                ((Object) null).hashCode();
                throw null;
            }
            Long end = entry.getLastSeenMillis();
            Number span;
            // The span needs both times. If either is null, span stays null and the result falls
            // to 0, as it does for an empty list. Example: start 20 and end 80 give 60. Nothing
            // checks that the start comes before the end, so the result can be negative.
            if (end != null) {
                int endCurrent = pos;
                int endStep = (endCurrent & 0x4b) + (endCurrent | 0x4b);
                seq = endStep % 128;
                int endParity = endStep % 2;
                long endValue = ((Number) end).longValue();
                Long start = entry.getFirstSeenMillis();
                if (start != null) {
                    span = endValue - ((Number) start).longValue();
                    int startCurrent = seq;
                    int startStep = ((startCurrent | 0x1d) << 1) - (startCurrent ^ 0x1d);
                    pos = startStep % 128;
                    int startParity = startStep % 2;
                } else {
                    int startStep = pos + 35;
                    seq = startStep % 128;
                    int startParity = startStep % 2;
                    span = null;
                }
            } else {
                int endCurrent = pos;
                int endStep = (endCurrent ^ 0x57) + ((endCurrent & 0x57) << 1);
                seq = endStep % 128;
                int endParity = endStep % 2;
                span = null;
            }
            if (span != null) {
                long spanValue = span.longValue();
                int spanCurrent = seq;
                int spanStep = (spanCurrent ^ 0x4b) + ((spanCurrent & 0x4b) << 1);
                pos = spanStep % 128;
                if (spanStep % 2 != 0) {
                    throw null;
                }
                return spanValue;
            }
        }
        return 0L;
    }

    /**
     * Copies the list into a fresh array and calls dispatch with its own key pair, so the count
     * comes from whichever branch that second check selects.
     */
    private static Object scoreCountFast(Object[] args) {
        Object[] forwarded = {(List) args[0]};
        int zero = 2 % 2;
        int next = pos + 45;
        seq = next % 128;
        int parity = next % 2;
        int seed = IdSource.nextValue();
        int count = ((Integer) dispatch(IdSource.nextValue(), forwarded, 1175980009, IdSource.nextValue(), -1175980009,
                seed, IdSource.nextValue())).intValue();
        int current = seq;
        int step = (current & 3) + (current | 3);
        pos = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return count;
    }

    /**
     * Makes the same dispatch call as scoreCountFast, with the same keys, for a list typed as
     * List<ProfileEntry>.
     */
    private static final int scoreCountOf(List<ProfileEntry> list) {
        Object[] args = {list};
        int seed = IdSource.nextValue();
        return ((Integer) dispatch(IdSource.nextValue(), args, 1175980009, IdSource.nextValue(), -1175980009, seed,
                IdSource.nextValue())).intValue();
    }
}
