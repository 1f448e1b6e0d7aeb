// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty (DBFlow is not
// served by Maven Central).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

/** A column whose model type V is stored as type T through a type converter. */
public class TypeConvertedProperty<T, V> extends Property<V> {

    /** Finds the converter, usually on the table's adapter. */
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String name, boolean convertToDB, TypeConverterGetter getter) {
        super(table, name);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object toDatabaseValue(Object value) {
        if (!convertToDB || value == null) return value;
        return getter.getTypeConverter(getTable()).getDBValue(value);
    }
}
