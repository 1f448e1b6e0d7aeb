// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.Operator (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/** One comparison of a column with a value: =, LIKE or IN. */
public class Operator<T> implements SQLOperator {

    private final String column;
    private final String operation;
    private final Object value;

    public Operator(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    /**
     * Booleans are stored as 1 and 0, dates as milliseconds, enums by name. Numbers go into the SQL as they
     * are, other values as parameters.
     */
    static void appendValue(StringBuilder sql, List<String> args, Object value) {
        if (value == null) {
            sql.append("NULL");
        } else if (value instanceof Boolean) {
            sql.append((Boolean) value ? 1 : 0);
        } else if (value instanceof Number) {
            sql.append(value);
        } else if (value instanceof Date) {
            sql.append(((Date) value).getTime());
        } else if (value instanceof Enum) {
            sql.append('?');
            args.add(((Enum<?>) value).name());
        } else {
            sql.append('?');
            args.add(value.toString());
        }
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<String> args) {
        sql.append(column);
        if (value == null && "=".equals(operation)) {
            sql.append(" IS NULL");
        } else if ("IN".equals(operation)) {
            sql.append(" IN (");
            Iterator<?> it = ((Collection<?>) value).iterator();
            while (it.hasNext()) {
                appendValue(sql, args, it.next());
                if (it.hasNext()) sql.append(',');
            }
            sql.append(')');
        } else {
            sql.append(' ').append(operation).append(' ');
            appendValue(sql, args, value);
        }
    }
}
