// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.BaseModelQueriable (DBFlow is not served by Maven
// Central).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/** A statement on one model's table that can be run; without a wrapper it runs on the table's database. */
public abstract class BaseModelQueriable<TModel> {

    private final Class<TModel> table;

    protected BaseModelQueriable(Class<TModel> table) {
        this.table = table;
    }

    public Class<TModel> getTable() {
        return table;
    }

    protected ModelAdapter<TModel> getModelAdapter() {
        return FlowManager.getModelAdapter(table);
    }

    /** Appends the whole statement; text values go in as '?' with their text added to args. */
    protected abstract void appendQuery(StringBuilder sql, List<String> args);

    /** True when the statement counts rows instead of selecting them. */
    protected abstract boolean isCount();

    public String getQuery() {
        StringBuilder sql = new StringBuilder();
        appendQuery(sql, new ArrayList<String>());
        return sql.toString();
    }

    private DatabaseWrapper writable() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    public FlowCursor query() {
        return query(writable());
    }

    public FlowCursor query(DatabaseWrapper wrapper) {
        StringBuilder sql = new StringBuilder();
        List<String> args = new ArrayList<>();
        appendQuery(sql, args);
        return wrapper.rawQuery(sql.toString(), args.toArray(new String[0]));
    }

    public List<TModel> queryList() {
        return queryList(writable());
    }

    public List<TModel> queryList(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper);
        try {
            return getModelAdapter().getListModelLoader().load(cursor);
        } finally {
            cursor.close();
        }
    }

    public TModel querySingle() {
        return querySingle(writable());
    }

    public TModel querySingle(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper);
        try {
            return getModelAdapter().getSingleModelLoader().load(cursor);
        } finally {
            cursor.close();
        }
    }

    public long count() {
        return count(writable());
    }

    /** The count of a COUNT statement, or else the number of rows selected. */
    public long count(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper);
        try {
            if (isCount()) {
                return cursor.moveToFirst() ? cursor.getLong(0) : 0;
            }
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    public boolean hasData() {
        return count() > 0;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    /** Runs a statement that returns no rows (DELETE); the number of rows it changed. */
    public long executeUpdateDelete() {
        return executeUpdateDelete(writable());
    }

    public long executeUpdateDelete(DatabaseWrapper wrapper) {
        StringBuilder sql = new StringBuilder();
        List<String> args = new ArrayList<>();
        appendQuery(sql, args);
        DatabaseStatement statement = wrapper.compileStatement(sql.toString());
        try {
            for (int i = 0; i < args.size(); i++) {
                statement.bindStringOrNull(i + 1, args.get(i));
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public void execute() {
        executeUpdateDelete();
    }

    public void execute(DatabaseWrapper wrapper) {
        executeUpdateDelete(wrapper);
    }

    /** The query, run later on the database's transaction thread. */
    public AsyncQuery<TModel> async() {
        return new AsyncQuery<>(this);
    }
}
