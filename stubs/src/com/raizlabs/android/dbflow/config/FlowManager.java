// Stand-in for DBFlow's com.raizlabs.android.dbflow.config.FlowManager (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.util.Log;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * The entry point: init(FlowConfig) loads the generated holder (GeneratedDatabaseHolder, in this package) and the
 * holders the config adds; the lookups then find a model's adapter, its database, and type converters.
 */
public final class FlowManager {

    private static final String TAG = "FlowManager";
    static final String GENERATED_HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static FlowConfig config;
    private static DatabaseHolder holder = new DatabaseHolder();

    private FlowManager() {
    }

    /** Sets up the databases anew; databases of an earlier init are closed. */
    public static synchronized void init(FlowConfig flowConfig) {
        for (DatabaseDefinition definition : holder.databases.values()) {
            definition.close();
        }
        config = flowConfig;
        DatabaseHolder loaded = new DatabaseHolder();
        try {
            loaded.addAll((DatabaseHolder) Class.forName(GENERATED_HOLDER).getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "No " + GENERATED_HOLDER + " in the build: its databases are not available");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + GENERATED_HOLDER, e);
        }
        for (Class<? extends DatabaseHolder> extra : flowConfig.databaseHolders()) {
            try {
                loaded.addAll(extra.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + extra.getName(), e);
            }
        }
        for (DatabaseConfig databaseConfig : flowConfig.databaseConfigs()) {
            if (loaded.getDatabase(databaseConfig.databaseClass()) == null) {
                Log.w(TAG, "No database definition for " + databaseConfig.databaseClass().getName());
            }
        }
        holder = loaded;
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return config.getContext();
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = holder.getDatabase(databaseClass);
        if (definition == null) {
            // This stub throws IllegalStateException here, where DBFlow throws its own
            // InvalidDBConfiguration exception.
            throw new IllegalStateException("Database " + databaseClass.getName() + " is not registered");
        }
        return definition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = holder.getDatabaseForTable(table);
        if (definition == null) {
            // DBFlow throws InvalidDBConfiguration here, not IllegalStateException.
            throw new IllegalStateException("Model " + table.getName() + " has no table in any registered database");
        }
        return definition;
    }

    public static <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static ModelAdapter getInstanceAdapter(Class<?> table) {
        // This stub looks up table model adapters only; DBFlow's getInstanceAdapter also falls
        // back to model view and query model adapters.
        return getModelAdapter(table);
    }

    /** The converter registered for the class, or null. */
    public static TypeConverter getTypeConverterForClass(Class<?> modelClass) {
        return holder.getTypeConverterForClass(modelClass);
    }
}
