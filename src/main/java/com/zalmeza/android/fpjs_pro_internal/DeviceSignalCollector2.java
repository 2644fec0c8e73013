package com.zalmeza.android.fpjs_pro_internal;

import java.nio.ByteBuffer;

public final class DeviceSignalCollector2 {
    private static final byte[] primaryBytes = null;
    private static final int primaryOffset = 0;
    private static final byte[] secondaryBytes = null;
    private static final int secondaryOffset;
    private static int firstCounter;
    private static int firstStep;
    private static int secondCounter;
    private static int secondStep;
    private static char[] encodedChars;
    private static long charKey;

    // Sets up the encoded tables and decode state when the class loads.
    static {
        try {
            secondaryOffset = 0;
            initStageOne();
            firstCounter = 0;
            firstStep = 1;
            initStageTwo();
            secondCounter = 0;
            secondStep = 1;
            // Unpacks the encoded character table from the bytes of a string.
            char[] cs = new char[2156];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2156);
            encodedChars = cs;
            charKey = -3265053835009866944L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
