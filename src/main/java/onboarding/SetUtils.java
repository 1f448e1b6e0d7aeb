/*
 * Copies a collection into a read-only set.
 */
package onboarding;

import java.util.Objects;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class SetUtils {

    /**
     * Duplicates collapse and order is lost, so ["b","a","b"] becomes {"a","b"}. A null element
     * throws NullPointerException before anything is returned.
     */
    public static Set toUnmodifiableSet(Collection iterable) {
        Set hashSet = new HashSet(iterable.size());

        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Objects.requireNonNull(next);
            hashSet.add(next);
        }
        return Collections.unmodifiableSet(hashSet);
    }
}
