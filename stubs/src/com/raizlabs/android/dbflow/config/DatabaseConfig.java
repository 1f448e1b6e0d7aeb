// Stand-in for DBFlow's com.raizlabs.android.dbflow.config.DatabaseConfig (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.config;

/** Names a database that FlowManager.init is to set up. */
public final class DatabaseConfig {

    private final Class<?> databaseClass;

    private DatabaseConfig(Builder builder) {
        this.databaseClass = builder.databaseClass;
    }

    public Class<?> databaseClass() {
        return databaseClass;
    }

    public static Builder builder(Class<?> databaseClass) {
        return new Builder(databaseClass);
    }

    public static final class Builder {
        private final Class<?> databaseClass;

        Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
