/*
 * Callback that merges a new string value with the previous one into a single result.
 */
package app.pusher2;

public interface StringCombiner {
    String combine(String value, String previous);
}
