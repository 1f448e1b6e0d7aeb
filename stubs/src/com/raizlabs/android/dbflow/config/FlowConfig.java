// Stand-in for DBFlow's com.raizlabs.android.dbflow.config.FlowConfig (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The context FlowManager opens databases with, the databases it expects, and further database holders. */
public final class FlowConfig {

    private final Context context;
    private final List<DatabaseConfig> databaseConfigs;
    private final List<Class<? extends DatabaseHolder>> databaseHolders;

    private FlowConfig(Builder builder) {
        this.context = builder.context;
        this.databaseConfigs = builder.databaseConfigs;
        this.databaseHolders = builder.databaseHolders;
    }

    public Context getContext() {
        return context;
    }

    public List<DatabaseConfig> databaseConfigs() {
        return databaseConfigs;
    }

    public List<Class<? extends DatabaseHolder>> databaseHolders() {
        return databaseHolders;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<DatabaseConfig> databaseConfigs = new ArrayList<>();
        private final List<Class<? extends DatabaseHolder>> databaseHolders = new ArrayList<>();

        Builder(Context context) {
            // This stub falls back to the given context when getApplicationContext() is null,
            // while real DBFlow's builder stores getApplicationContext() as it is.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder addDatabaseConfig(DatabaseConfig databaseConfig) {
            databaseConfigs.add(databaseConfig);
            return this;
        }

        public Builder addDatabaseHolder(Class<? extends DatabaseHolder> databaseHolder) {
            databaseHolders.add(databaseHolder);
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
