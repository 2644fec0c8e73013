/*
 * Stores the reflective Field for its own static int into slot 0 of MemberHolder.members. Any
 * reflection failure is rethrown unchecked.
 */
package com.zalmeza.android.fpjs_pro_internal;

// The class and field names are looked up by reflection below.
public class component9 {
    public static int vD14832N6715 = 9;

    public static void initField() {
        try {
            // If the class or the field is renamed without updating these strings, this throws
            // ClassNotFoundException or NoSuchFieldException.
            MemberHolder.members[0] = Class.forName("com.zalmeza.android.fpjs_pro_internal.component9").getDeclaredField("vD14832N6715");
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
