package inject;

import dagger.Lazy;

/**
 * Computes and stores a single value lazily.
 */
public final class MemoizedProvider<T> implements ValueProvider<T>, Lazy<T> {

    private static final Object UNINITIALIZED = new Object();

    private volatile Object value = UNINITIALIZED;
    private volatile ValueProvider<T> delegate;

    private MemoizedProvider(ValueProvider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the provider itself if it is already a Lazy, otherwise wraps it in a MemoizedProvider.
     */
    public static <T> Lazy<T> lazy(ValueProvider<T> provider) {
        // An existing Lazy is returned as it is, without another memoizing layer.
        if (provider instanceof Lazy) {
            return (Lazy<T>) provider;
        }
        return new MemoizedProvider<>(Preconditions.requireNonNull(provider));
    }

    /**
     * Returns a ValueProvider whose value is computed once on the first invocation of get;
     * a provider that is already a MemoizedProvider is returned unchanged.
     */
    public static <T> ValueProvider<T> provider(ValueProvider<T> provider) {
        Preconditions.requireNonNull(provider);
        if (provider instanceof MemoizedProvider) {
            return provider;
        }
        return new MemoizedProvider<>(provider);
    }

    @Override
    public T get() {
        // Read the volatile field once, so the check and the cast use the same value.
        final Object _value = value;
        // A delegate result of null is stored as null, not as the marker, so null is also computed
        // only once.
        return _value == UNINITIALIZED ? (T) resolve() : (T) _value;
    }

    /**
     * Rechecked under the lock because another thread may have stored the value while this one
     * waited.
     */
    private synchronized Object resolve() {
        Object result = value;
        if (result == UNINITIALIZED) {
            result = delegate.get();
            // If the delegate called back into this provider and stored a value, a different
            // result throws and an identical one is kept.
            value = checkResult(value, result);
            // Cleared only after the value is stored, so later calls never reach the delegate.
            delegate = null; // so it can be GC'ed
        }
        return result;
    }

    private static Object checkResult(Object original, Object newlyComputed) {
        if (original != UNINITIALIZED) {
            if (original == newlyComputed) return newlyComputed;
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + original
                            + " & "
                            + newlyComputed
                            + ". This is likely due to a circular dependency.");
        }
        return newlyComputed;
    }
}
