/*
 * Static helpers that join two strings or throw: a NullPointerException unconditionally, or a
 * ClassCastException for any non-null object.
 */
package bidi;

public final class CompatUtils {

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    public static void throwNpe(int index, int length, Class type) {
        throw null;
    }

    public static void throwIfNotNull(Object obj) {
        if (obj == null) {
            return;
        }
        throw new ClassCastException();
    }
}
