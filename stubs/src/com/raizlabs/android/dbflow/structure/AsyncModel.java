// Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.AsyncModel (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

/** Runs a model's insert or update as an asynchronous transaction of its database. */
public class AsyncModel<TModel> {

    private final TModel model;

    public AsyncModel(TModel model) {
        this.model = model;
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<TModel> adapter() {
        return FlowManager.getModelAdapter((Class<TModel>) model.getClass());
    }

    protected void executeTransaction(ITransaction transaction) {
        FlowManager.getDatabaseForTable(model.getClass()).beginTransactionAsync(transaction).execute();
    }

    /** The row id is not known when this returns, so it gives -1. */
    public long insert() {
        executeTransaction(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper wrapper) {
                adapter().insert(model, wrapper);
            }
        });
        return -1;
    }

    /** Whether a row was changed is not known when this returns, so it gives false. */
    public boolean update() {
        executeTransaction(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper wrapper) {
                adapter().update(model, wrapper);
            }
        });
        return false;
    }

    /** Whether the save changed a row is not known when this returns, so it gives false. */
    public boolean save() {
        executeTransaction(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper wrapper) {
                adapter().save(model, wrapper);
            }
        });
        return false;
    }
}
