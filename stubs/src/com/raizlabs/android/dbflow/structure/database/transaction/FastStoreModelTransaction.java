// Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction (DBFlow
// is not served by Maven Central).
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Inserts its models with the adapter's list saver, sharing one statement, inside one transaction. */
public class FastStoreModelTransaction<TModel> implements ITransaction {

    private final ModelAdapter<TModel> adapter;
    private final List<TModel> models;

    private FastStoreModelTransaction(Builder<TModel> builder) {
        this.adapter = builder.adapter;
        this.models = builder.models;
    }

    public static <TModel> Builder<TModel> insertBuilder(ModelAdapter<TModel> adapter) {
        return new Builder<>(adapter);
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        adapter.insertAll(models, databaseWrapper);
    }

    public static final class Builder<TModel> {
        private final ModelAdapter<TModel> adapter;
        private final List<TModel> models = new ArrayList<>();

        Builder(ModelAdapter<TModel> adapter) {
            this.adapter = adapter;
        }

        public Builder<TModel> add(TModel model) {
            models.add(model);
            return this;
        }

        public Builder<TModel> addAll(Collection<? extends TModel> models) {
            if (models != null) this.models.addAll(models);
            return this;
        }

        public FastStoreModelTransaction<TModel> build() {
            return new FastStoreModelTransaction<>(this);
        }
    }
}
