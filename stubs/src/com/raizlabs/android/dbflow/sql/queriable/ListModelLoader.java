// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.queriable.ListModelLoader (DBFlow is not served by Maven
// Central).
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/** Turns every row of a cursor into a model, in row order; always an ArrayList, empty when there is no row. */
public class ListModelLoader<TModel> {

    private final SingleModelLoader<TModel> rowLoader;

    public ListModelLoader(Class<TModel> modelClass) {
        this.rowLoader = createRowLoader(modelClass);
    }

    protected SingleModelLoader<TModel> createRowLoader(Class<TModel> modelClass) {
        return new SingleModelLoader<>(modelClass);
    }

    public List<TModel> load(FlowCursor cursor) {
        List<TModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                list.add(rowLoader.loadRow(cursor));
            } while (cursor.moveToNext());
        }
        return list;
    }
}
