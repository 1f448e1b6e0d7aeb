/*
 * Provider that returns the one instance it was built with. of rejects null, so the private
 * nullProvider is the only instance here that wraps null.
 */
package inject;

import dagger.Lazy;

/**
 * Always returns the same instance.
 */
public final class InstanceProvider<T> implements ScopedProvider<T>, Lazy<T> {

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final InstanceProvider<Object> nullProvider
        = new InstanceProvider(null);

    private final T instance;

    private InstanceProvider(T nullableInstance) {
        this.instance = nullableInstance;
    }

    /**
     * Throws NullPointerException with a message when instance is null.
     */
    public static <T> ScopedProvider<T> of(T instance) {
        return new InstanceProvider<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }
}
