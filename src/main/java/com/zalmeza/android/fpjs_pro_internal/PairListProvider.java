/*
 * Supplies a list of StringPair values; each implementation chooses where they come from.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public interface PairListProvider {
    List<StringPair> getPairs();
}
