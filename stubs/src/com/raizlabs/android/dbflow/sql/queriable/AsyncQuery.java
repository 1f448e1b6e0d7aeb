// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.queriable.AsyncQuery (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

/** A query run as an asynchronous transaction of its table's database. */
public class AsyncQuery<TModel> {

    private final BaseModelQueriable<TModel> queriable;
    private QueryTransaction.QueryResultListCallback<TModel> listCallback;

    public AsyncQuery(BaseModelQueriable<TModel> queriable) {
        this.queriable = queriable;
    }

    public AsyncQuery<TModel> queryListResultCallback(QueryTransaction.QueryResultListCallback<TModel> callback) {
        this.listCallback = callback;
        return this;
    }

    public void execute() {
        FlowManager.getDatabaseForTable(queriable.getTable())
                .beginTransactionAsync(new QueryTransaction<>(queriable, listCallback)).execute();
    }
}
