package app.jobcache;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects between screens in memory (result lists, pagers, job params) under a key, such
 * as a request id. One instance is shared by the app component.
 */
public class JobStore {

    private final Map<String, Object> values = new HashMap<>();

    public synchronized void putValue(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object getValue(String key) {
        return values.get(key);
    }

    /**
     * Returns the value and removes it, so it is handed on once.
     */
    public synchronized Object takeValue(String key) {
        return values.remove(key);
    }

    public synchronized void removeValue(String key) {
        values.remove(key);
    }
}
