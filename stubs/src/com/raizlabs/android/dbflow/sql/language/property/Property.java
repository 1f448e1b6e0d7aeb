// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.property.Property (DBFlow is not served by Maven
// Central).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.ArrayList;
import java.util.Collection;

/** A column holding values of type T, which builds the conditions on it. */
public class Property<T> implements IProperty {

    private final Class<?> table;
    private final String name;

    public Property(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(name);
    }

    @Override
    public String toString() {
        return getQuery();
    }

    /** The value as its column stores it. */
    protected Object toDatabaseValue(Object value) {
        return value;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(getQuery(), "=", toDatabaseValue(value));
    }

    public Operator<T> like(String pattern) {
        return new Operator<>(getQuery(), "LIKE", pattern);
    }

    public Operator<T> in(Collection<T> values) {
        ArrayList<Object> converted = new ArrayList<>();
        for (T value : values) {
            converted.add(toDatabaseValue(value));
        }
        return new Operator<>(getQuery(), "IN", converted);
    }
}
