/*
 * Emptiness checks that accept null: a null string or collection counts as empty, as does one of
 * length zero.
 */
package app.feed;

import java.util.Collection;

public class EmptyUtils {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> data) {
        return data == null || data.isEmpty();
    }
}
