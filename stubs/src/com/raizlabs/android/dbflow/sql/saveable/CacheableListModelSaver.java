// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver (DBFlow is not served by
// Maven Central).
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/** A list saver that keeps the adapter's model cache in step: written models are cached, deleted ones dropped. */
public class CacheableListModelSaver<TModel> extends ListModelSaver<TModel> {

    public CacheableListModelSaver(ModelSaver<TModel> modelSaver) {
        super(modelSaver);
    }

    @Override
    protected void onWritten(TModel model, boolean added) {
        ModelAdapter<TModel> adapter = getModelSaver().getModelAdapter();
        if (added) {
            adapter.getModelCache().addModel(adapter.getCachingId(model), model);
        } else {
            adapter.getModelCache().removeModel(adapter.getCachingId(model));
        }
    }
}
