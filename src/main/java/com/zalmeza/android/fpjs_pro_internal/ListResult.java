/*
 * A SealedInfo carrying a list of ListEntry items and returning it as its raw value. getRawValue
 * goes through the private getList, and both steps rewrite the static listGuard and listCounter
 * within 0..127.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class ListResult extends SealedInfo {

    private static int listGuard;
    private static int listCounter = 1;

    /**
     * The constructor stores the reference as passed, without copying it, so later changes by the
     * caller show through getRawValue.
     */
    private final List<ListEntry> items;

    @Override
    public final Object getRawValue() {
        int padding = 2 % 2;
        int step = listCounter + 51;
        listGuard = step % 128;
        List<ListEntry> list;
        if (step % 2 != 0) {
            list = getList();
            int trap = 19 / 0;
        } else {
            list = getList();
        }
        int next = listGuard + 107;
        listCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    public ListResult(List<ListEntry> items) {
        super(null);
        this.items = items;
    }

    private List<ListEntry> getList() {
        int padding = 2 % 2;
        int counter = ListResult.listCounter;
        // (a & b) + (a | b) is a + b, so step is listCounter + 15.
        int step = (counter & 0xf) + (counter | 0xf);
        listGuard = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return items;
    }
}
