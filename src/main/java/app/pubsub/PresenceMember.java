/*
 * Holds a user id and an optional JSON string of member data, which getDataAs decodes on demand
 * with one shared Gson instance. Equality compares id and data, with null data equal only to null;
 * userId must not be null.
 */
package app.pubsub;

import com.google.gson.Gson;

import java.util.Objects;

public class PresenceMember {

    private static final Gson gson = new Gson();
    private final String userId;
    private final String data;

    public PresenceMember(String userId, String data) {
        this.userId = userId;
        this.data = data;
    }

    public String getUserId() {
        return userId;
    }

    public <V> V getDataAs(Class<V> clazz) {
        return gson.fromJson(this.data, clazz);
    }

    public String getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof PresenceMember) {
            PresenceMember other = (PresenceMember) object;
            return getUserId().equals(other.getUserId()) && Objects.equals(getData(), other.getData());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Adds the two hashes, using 0 for null data, so members that are equal get the same hash.
        return userId.hashCode() + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return String.format("[User id=%s, data=%s]", userId, data);
    }
}
