// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.property.IProperty (DBFlow is not served by Maven
// Central).
package com.raizlabs.android.dbflow.sql.language.property;

/** A column of a model's table. */
public interface IProperty {

    /** The column name in backticks. */
    String getQuery();

    Class<?> getTable();
}
