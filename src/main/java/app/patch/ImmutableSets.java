/*
 * Builds an unmodifiable set from an array, rejecting null elements with NullPointerException and
 * duplicates with IllegalArgumentException; for example {"a","b","a"} fails on the second "a".
 */
package app.patch;

import java.util.Objects;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ImmutableSets {

    public static <E> Set<E> setOf(E[] input) {
        Set<E> set = new HashSet<>(input.length);
        for (E e : input) {
            if (!set.add(Objects.requireNonNull(e))) {
                throw new IllegalArgumentException("duplicate element: " + e);
            }
        }

        return Collections.unmodifiableSet(set);
    }
}
