// Stand-in for DBFlow's com.raizlabs.android.dbflow.converter.TypeConverter (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.converter;

/** Converts a model field of type Model to the value of type DataClass that its column stores, and back. */
public abstract class TypeConverter<DataClass, Model> {

    public abstract DataClass getDBValue(Model model);

    public abstract Model getModelValue(DataClass data);
}
