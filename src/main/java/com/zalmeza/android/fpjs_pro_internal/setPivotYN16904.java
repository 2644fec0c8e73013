/*
 * Stores a reflective Field for this class's static int vD14832N6715 in slot 0 of
 * FieldHandles.fields, where other code can reach it.
 */
package com.zalmeza.android.fpjs_pro_internal;

public class setPivotYN16904 {
    public static int vD14832N6715 = 9;

    /**
     * The generic throw lets any Throwable, checked ones included, pass out undeclared and
     * unwrapped; the RuntimeException return type lets a caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // Stores the reflective handle of this class's field for later access.
    public static void initFieldHandle() {
        try {
            FieldHandles.fields[0] = Class.forName("com.zalmeza.android.fpjs_pro_internal.setPivotYN16904")
                    .getDeclaredField("vD14832N6715");
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }
}
