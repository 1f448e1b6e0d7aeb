// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader (DBFlow is not
// served by Maven Central).
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Loads through the adapter's model cache, keyed by one column: a row whose key is cached gives the cached
 * instance as it is; any other row is loaded into a new instance, which is then cached.
 */
public class SingleKeyCacheableModelLoader<TModel> extends SingleModelLoader<TModel> {

    public SingleKeyCacheableModelLoader(Class<TModel> modelClass) {
        super(modelClass);
    }

    @Override
    protected TModel loadRow(FlowCursor cursor) {
        ModelAdapter<TModel> adapter = getModelAdapter();
        Object key = adapter.getCachingColumnValueFromCursor(cursor);
        TModel model = adapter.getModelCache().get(key);
        if (model == null) {
            model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            adapter.getModelCache().addModel(key, model);
        }
        return model;
    }
}
