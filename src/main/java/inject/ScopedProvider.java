/*
 * Marker subtype of ValueProvider with no methods of its own.
 */
package inject;

public interface ScopedProvider<T> extends ValueProvider<T> {
}
