// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.Select (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** "SELECT columns" (all when none are given), or "SELECT COUNT(columns)". */
public class Select {

    private final IProperty[] properties;
    private final boolean count;

    Select(boolean count, IProperty... properties) {
        this.count = count;
        this.properties = properties;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        String columns = "*";
        if (properties != null && properties.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (IProperty property : properties) {
                if (sb.length() > 0) sb.append(',');
                sb.append(property.getQuery());
            }
            columns = sb.toString();
        }
        return new From<>(count ? "SELECT COUNT(" + columns + ")" : "SELECT " + columns, count, table);
    }
}
