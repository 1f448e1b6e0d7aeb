package inject;

import supply.Getter;

/**
 * Adds no methods to Getter; values are read through get().
 */
public interface ValueProvider<T> extends Getter<T> {
}
