/*
 * Static equality helpers that give null a defined meaning: two nulls are always equal, and
 * several methods treat null like an empty string, an empty collection or zero. The string and
 * value checks share equalStrings, and changedKeys uses objectsEqual to diff two maps.
 */
package app.util2;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.collection.ArraySet;

public class Equality {


    public static boolean sameBoolean(Boolean a, Boolean b) {
        // Null and FALSE are treated the same, so (null, false) is true and (null, true) is false.
        return Boolean.TRUE.equals(a) == Boolean.TRUE.equals(b);
    }

    public static boolean objectsEqual(Object a, Object b) {
        if (a == null && b == null)
            return true;
        return a != null && a.equals(b);
    }


    /**
     * Zero is substituted only for a null b when a is an Integer, Long, Float or Double; a null a
     * with a non-null b is still false. Example: (5L, null, true) compares 5L with 0L and is
     * false, (0, null, true) is true. Integer 0 and Long 0L stay unequal because equals checks the
     * type.
     */
    public static boolean equalsTreatingNullAsZero(Object a, Object b, boolean treatNullAsZero) {
        if (a == null && b == null)
            return true;
        if (treatNullAsZero && a instanceof Number) {
            if (b == null) {
                if (a instanceof Integer) {
                    b = 0;
                } else if (a instanceof Long) {
                    b = 0L;
                } else if (a instanceof Float) {
                    b = 0F;
                } else if (a instanceof Double) {
                    b = 0.0D;
                }
            }
        }
        return a != null && a.equals(b);
    }

    public static boolean equalStrings(String a, String b) {
        // If either side is null, both must count as empty for EmptyChecks.isEmptyString, so null
        // and "" are equal.
        if (a == null || b == null)
            return EmptyChecks.isEmptyString(a) && EmptyChecks.isEmptyString(b);
        return a.equals(b);
    }

    public static boolean equalStringCollections(Collection<String> a, Collection<String> b) {
        if (EmptyChecks.isEmptyCollection(a) && EmptyChecks.isEmptyCollection(b))
            return true;
        if (EmptyChecks.isEmptyCollection(a) != EmptyChecks.isEmptyCollection(b))
            return false;
        if (a.size() != b.size())
            return false;

        // Membership is checked one way only after the size check, so order is ignored.
        for (String s : a)
            if (!b.contains(s))
                return false;
        return true;
    }

    public static boolean equalLists(List<?> a, List<?> b) {
        int al = a == null ? 0 : a.size();
        int bl = b == null ? 0 : b.size();
        if (al == 0 && bl == 0)
            return true;
        if (al != bl)
            return false;

        // Ignores order and checks only that each element of b occurs in a, so with duplicates [x,
        // x, y] and [x, y, y] compare as equal.
        for (int i = 0; i < bl; i++)
            if (!a.contains(b.get(i)))
                return false;
        return true;
    }

    public static <T> boolean equalOrderedLists(List<T> a, List<T> b) {
        int al = a == null ? 0 : a.size();
        int bl = b == null ? 0 : b.size();
        if (al == 0 && bl == 0)
            return true;
        if (al != bl)
            return false;

        for (int i = 0; i < al; i++)
            if (!a.get(i).equals(b.get(i)))
                return false;
        return true;
    }

    public static boolean equalValues(Object a, Object b) {
        if (a == null && b == null)
            return true;
        // A String against null goes through equalStrings, so "" equals null here; other types use
        // plain equals.
        if (a instanceof String && (b == null || b instanceof String))
            return equalStrings((String) a, (String) b);
        return a != null && a.equals(b);
    }

    public static boolean equalNonEmpty(String a, String b) {
        // Unlike equalStrings, two empty or null strings are not equal here.
        if (EmptyChecks.isEmptyString(a) || EmptyChecks.isEmptyString(b))
            return false;
        return a.equals(b);
    }

    /**
     * Reports keys of m1 whose value differs in m2 or is missing there; keys only in m2 are not
     * reported. A null m2 returns m1's own key set rather than a new set.
     */
    public static Set<String> changedKeys(Map<String, Object> m1, Map<String, Object> m2) {
        if (m1 == null)
            return null;

        if (m2 == null)
            return m1.keySet();

        Set<String> changed = new ArraySet<>();
        for (Map.Entry<String, Object> x : m1.entrySet()) {
            if (!objectsEqual(m2.get(x.getKey()), x.getValue()))
                changed.add(x.getKey());
        }
        return changed;
    }
}
