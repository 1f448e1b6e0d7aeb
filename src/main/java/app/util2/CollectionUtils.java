/*
 * Collection helpers built on a Mapper callback: converting collections to lists or sets,
 * appending to a map of lists, and removing the last element that matches a Predicate2. Input that
 * EmptyChecks reports as empty gives null from the list and set mappers but an empty list from
 * mapToListOrEmpty.
 */
package app.util2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class CollectionUtils {
    public interface Mapper<DST, SRC> {
        DST map(SRC source);
    }

    public interface Predicate2<T> {
        boolean compareTo(T t);
    }

    /**
     * Null elements are skipped before mapping, so the result can be shorter than the input; empty
     * input returns null rather than an empty list.
     */
    public static <DST, SRC> List<DST> mapToList(Collection<SRC> collection, Mapper<DST, SRC> mapper) {
        if (EmptyChecks.isEmptyCollection(collection)) return null;
        List<DST> list = new ArrayList<>(collection.size());
        for (SRC src : collection) {
            if (src == null) continue;
            DST dst = mapper.map(src);
            list.add(dst);
        }
        return list;
    }

    /**
     * Unlike mapToList, null elements are handed to the mapper and whatever it returns, null
     * included, is kept, so input and output sizes match.
     */
    public static <DST, SRC> List<DST> mapToListOrEmpty(Collection<SRC> collection, Mapper<DST, SRC> mapper) {
        if (EmptyChecks.isEmptyCollection(collection)) return new ArrayList<>(0);
        List<DST> list = new ArrayList<>(collection.size());
        for (SRC src : collection) {
            DST dst = mapper.map(src);
            list.add(dst);
        }
        return list;
    }

    public static <K, V> void addToMultiMap(Map<K, List<V>> map, K key, V item) {
        addToMultiMapWithCapacity(map, key, item, -1);
    }

    /**
     * The list for a new key is created on first use; a capacity of zero or less, as addToMultiMap
     * passes with -1, means the default ArrayList capacity.
     */
    public static <K, V> void addToMultiMapWithCapacity(Map<K, List<V>> map, K key, V item, int capacity) {
        List<V> list = map.get(key);
        if (list == null) {
            if (capacity > 0) {
                list = new ArrayList<>(capacity);
            } else {
                list = new ArrayList<>();
            }
            map.put(key, list);
        }
        list.add(item);
    }

    /**
     * Mapped values that are equal collapse into one entry, so three sources mapping to 1, 1 and 2
     * give a set of size two.
     */
    public static <DST, SRC> HashSet<DST> mapToSet(Collection<SRC> collection, Mapper<DST, SRC> mapper) {
        if (EmptyChecks.isEmptyCollection(collection)) return null;
        HashSet<DST> set = new HashSet<>(collection.size());
        for (SRC src : collection) {
            DST dst = mapper.map(src);
            set.add(dst);
        }
        return set;
    }

    /**
     * Scans from the end, so only the last match is removed and returned; null when nothing
     * matches.
     */
    public static <T> T removeLastMatch(List<T> list, Predicate2<T> pred) {
        if (EmptyChecks.isEmptyCollection(list)) return null;
        for (int i = list.size() - 1; i >= 0; i--) {
            T t = list.get(i);
            if (pred.compareTo(t)) {
                list.remove(i);
                return t;
            }
        }
        return null;
    }
}
