// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.From (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** "SELECT ... FROM table" or "DELETE FROM table". */
public class From<TModel> extends BaseTransformable<TModel> {

    private final String head;
    private final boolean count;

    From(String head, boolean count, Class<TModel> table) {
        super(table);
        this.head = head;
        this.count = count;
    }

    @Override
    protected boolean isCount() {
        return count;
    }

    @Override
    protected void appendQuery(StringBuilder sql, List<String> args) {
        sql.append(head).append(" FROM ").append(getModelAdapter().getTableName());
    }
}
