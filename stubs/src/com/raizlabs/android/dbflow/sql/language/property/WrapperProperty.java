// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.property.WrapperProperty (DBFlow is not served by
// Maven Central).
package com.raizlabs.android.dbflow.sql.language.property;

/** A column whose model type V (such as an enum) is stored as type T. */
public class WrapperProperty<T, V> extends Property<V> {

    public WrapperProperty(Class<?> table, String name) {
        super(table, name);
    }
}
