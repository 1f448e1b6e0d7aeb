// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader (DBFlow is not
// served by Maven Central).
package com.raizlabs.android.dbflow.sql.queriable;

/** A list loader whose rows go through the adapter's model cache, as SingleKeyCacheableModelLoader does. */
public class SingleKeyCacheableListModelLoader<TModel> extends ListModelLoader<TModel> {

    public SingleKeyCacheableListModelLoader(Class<TModel> modelClass) {
        super(modelClass);
    }

    @Override
    protected SingleModelLoader<TModel> createRowLoader(Class<TModel> modelClass) {
        return new SingleKeyCacheableModelLoader<>(modelClass);
    }
}
