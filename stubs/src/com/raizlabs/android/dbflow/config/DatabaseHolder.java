// Stand-in for DBFlow's com.raizlabs.android.dbflow.config.DatabaseHolder (DBFlow is not served by Maven Central).
// The generated GeneratedDatabaseHolder subclass fills it.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.HashMap;
import java.util.Map;

/** The databases, the table of each model class, and the type converters by the class they convert. */
public class DatabaseHolder {

    final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();
    final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseForTable.put(table, databaseDefinition);
        databases.put(databaseDefinition.getAssociatedDatabaseClassFile(), databaseDefinition);
    }

    public void putTypeConverter(Class<?> modelClass, TypeConverter typeConverter) {
        typeConverters.put(modelClass, typeConverter);
    }

    public TypeConverter getTypeConverterForClass(Class<?> modelClass) {
        return typeConverters.get(modelClass);
    }

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }

    public DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return databases.get(databaseClass);
    }

    void addAll(DatabaseHolder other) {
        databaseForTable.putAll(other.databaseForTable);
        databases.putAll(other.databases);
        typeConverters.putAll(other.typeConverters);
    }
}
