package inject;

import javax.inject.Provider;

/**
 * Adds no methods to javax.inject.Provider; values are read through get().
 */
public interface ValueProvider<T> extends Provider<T> {
}
