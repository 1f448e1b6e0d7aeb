/*
 * Key-based lookup of stored values and objects, with category- and poi-keyed entries.
 */
package app.callback;

public interface DataStore {
    Object getValue(String key);
    boolean isEmpty();
    void putObject(Object category, Object data, Object tag);
    Object getObject(String category);
    Object getEntry(String poiId);
    String getKey();
}
