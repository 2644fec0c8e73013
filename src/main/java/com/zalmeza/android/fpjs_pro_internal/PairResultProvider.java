/*
 * Runs a query whose one argument comes from Support.ProviderArgument. A successful string answer
 * is turned into key-value pairs by RegexPairParser, and a failure is passed back unchanged. The
 * static callCount and stateGuard are rewritten along the way, each modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class PairResultProvider {
    private static int stateGuard = 1;
    private static int callCount = 0;
    private final RegexPairParser parser;

    public PairResultProvider(RegexPairParser parser) {
        this.parser = parser;
    }

    public final Outcome<List<StringPair2>, Throwable> resolvePairs() {
        int padding = 2 % 2;
        int count = PairResultProvider.callCount;
        int step = (count ^ 0x29) + ((count & 0x29) << 1);
        stateGuard = step % 128;
        int parity = step % 2;
        // The query list holds exactly one argument, and the outcome is handled as either a
        // SuccessResult, whose value is cast to String, or an Err.
        Outcome outcome = QueryRunner.run(CollectionsKt.listOf(Support.ProviderArgument.INSTANCE.get()));
        if (outcome instanceof SuccessResult) {
            int current = PairResultProvider.callCount;
            int next = (current & 0x19) + (current | 0x19);
            stateGuard = next % 128;
            int nextParity = next % 2;
            // The parser returns its own Outcome, which this method returns as it is without
            // wrapping it again.
            Outcome<List<StringPair2>, Throwable> parsed = RegexPairParser.parseKeyValuePairs((String) ((SuccessResult) outcome).value);
            int latest = PairResultProvider.callCount;
            int after = ((latest | 0x5b) << 1) - (latest ^ 0x5b);
            stateGuard = after % 128;
            int afterParity = after % 2;
            return parsed;
        }
        // An Outcome that is neither a SuccessResult nor an Err raises NoWhenBranchMatchedException,
        // so any new Outcome subtype must be handled here.
        if (!(outcome instanceof Err)) {
            throw new NoWhenBranchMatchedException();
        }
        int current = PairResultProvider.callCount;
        int next = ((current | 0x4f) << 1) - (current ^ 0x4f);
        stateGuard = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // The Failure is returned through its raw type; callers receive it as an Outcome whose
        // error side is typed Throwable.
        return outcome;
    }
}
