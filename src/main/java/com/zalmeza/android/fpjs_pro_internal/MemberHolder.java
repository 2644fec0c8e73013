/*
 * Keeps a one-slot array of reflective Member objects. The static initializer has component9 fill
 * slot 0 with one of its own fields.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.lang.reflect.Member;

public class MemberHolder {
    public static Member[] members = new Member[defaultSize()];

    static {
        // This runs after members is assigned, because static initializers execute in textual
        // order, so slot 0 already exists when it is written.
        component9.initField();
    }

    private static int defaultSize() {
        return 1;
    }
}
