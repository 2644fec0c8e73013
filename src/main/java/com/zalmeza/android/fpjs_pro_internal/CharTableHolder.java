package com.zalmeza.android.fpjs_pro_internal;

import java.nio.ByteBuffer;

public final class CharTableHolder {
    private static final byte[] decodeTableA = null;
    private static final int decodeOffsetA = 0;
    private static final byte[] decodeTableB = null;
    private static final int decodeOffsetB = 0;
    private static int seqCounterA;
    private static int seqCounterB;
    private static int cursor;
    private static int seqStep;
    private static char[] charTable;
    private static long seed;
    private final IdentityProvider identityProvider;
    private final NetworkProvider networkProvider;
    private final AudioFingerprint storageProvider;
    private final BrowserProvider browserProvider;
    private final MediaProvider mediaProvider;
    private final ItemSource2 sensorProvider;
    private final PairListProvider pairListProvider;
    private final LabeledValue logger;

    // Sets up the counters and fills the character table from its ISO-8859-1 encoded form.
    static {
        try {
            initSeqCounters();
            seqCounterA = 0;
            seqCounterB = 1;
            initDecodeTables();
            cursor = 0;
            seqStep = 1;
            char[] cs = new char[2156];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2156);
            charTable = cs;
            seed = 4085756857600639098L;
        } catch (Throwable undeclared$) {
            throw rethrowUnchecked(undeclared$);
        }
    }
}
