// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader (DBFlow is not served by Maven
// Central).
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/** Turns the first row of a cursor into a model; null when there is no row. */
public class SingleModelLoader<TModel> {

    private final Class<TModel> modelClass;

    public SingleModelLoader(Class<TModel> modelClass) {
        this.modelClass = modelClass;
    }

    protected ModelAdapter<TModel> getModelAdapter() {
        return FlowManager.getModelAdapter(modelClass);
    }

    public TModel load(FlowCursor cursor) {
        return cursor.moveToFirst() ? loadRow(cursor) : null;
    }

    /** The model of the cursor's current row. */
    protected TModel loadRow(FlowCursor cursor) {
        ModelAdapter<TModel> adapter = getModelAdapter();
        TModel model = adapter.newInstance();
        adapter.loadFromCursor(cursor, model);
        return model;
    }
}
