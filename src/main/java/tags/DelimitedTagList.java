/*
 * Matches one stored key against comma-delimited lists: the constructor stores the key, and
 * contains strips all spaces from the list it is given, splits it on commas and compares each
 * piece exactly with the stored key. An empty stored key matches any list. equals and hashCode
 * both depend only on the stored string, and copy builds a new list from that same string.
 */
package tags;

import java.util.regex.Pattern;

public class DelimitedTagList implements TagList {

    private static final Pattern SPACE_PATTERN = Pattern.compile(" ");
    private static final Pattern COMMA_PATTERN = Pattern.compile(",");

    private final String value;

    /**
     * @param keys The key to look for in the comma delimited lists passed to {@link #contains(String)}.
     */
    public DelimitedTagList(final String keys) {
        if (keys == null) {
            throw new IllegalArgumentException();
        }
        // The stored key is not trimmed, so any spaces it contains prevent a match, because spaces
        // are always removed from the searched list.
        this.value = keys;
    }

    @Override
    public TagList copy() {
        return new DelimitedTagList(getSource());
    }

    @Override
    public boolean contains(final String key) {
        // We treat an empty collection value as a wildcard match.
        if ("".equals(value)) {
            return true;
        }

        // Example: with stored key "b", contains("a, b") removes spaces to get "a,b", splits it
        // into "a" and "b", and returns true.
        final String[] keys = COMMA_PATTERN.split(SPACE_PATTERN.matcher(key).replaceAll(""));
        for (final String value : keys) {
            if (this.value.equals(value)) {
                return true;
            }
        }

        return false;

    }

    @Override
    public String getSource() {
        return value;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final DelimitedTagList that = (DelimitedTagList) o;
        // Equality needs the exact same class and an identical key string.
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return getSource().toString();
    }

}
