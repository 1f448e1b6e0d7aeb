package app.db.store;

import inject.ScopedProvider;

/**
 * Singleton factory that creates a new {@link DatabaseStore} on every {@link #get()}.
 */
public final class SingletonFactory implements ScopedProvider<DatabaseStore> {

    /**
     * Simple static inner class to ensure lazy-loading.
     */
    private static final class InstanceHolder {
        /**
         * The JVM initialises InstanceHolder on the first getInstance() call only, so the factory
         * is created lazily and exactly once, without explicit locking.
         */
        static final SingletonFactory instance = new SingletonFactory();
    }

    /**
     * @return the singleton instance of this factory.
     */
    public static SingletonFactory getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Utility method to create a {@link DatabaseStore} instance
     */
    public static DatabaseStore create() {
        return new DatabaseStore();
    }

    @Override
    public DatabaseStore get() {
        // Each call returns a new DatabaseStore; only the factory itself is shared.
        return create();
    }
}
