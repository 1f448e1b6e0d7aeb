// Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction (DBFlow is not
// served by Maven Central).
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/** Runs a query inside a transaction and hands the list of models to a callback on the main thread. */
public class QueryTransaction<TResult> implements ITransaction {

    public interface QueryResultListCallback<TResult> {
        void onListQueryResult(QueryTransaction transaction, List<TResult> tResult);
    }

    private final BaseModelQueriable<TResult> queriable;
    private final QueryResultListCallback<TResult> listCallback;

    public QueryTransaction(BaseModelQueriable<TResult> queriable, QueryResultListCallback<TResult> listCallback) {
        this.queriable = queriable;
        this.listCallback = listCallback;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        final List<TResult> list = queriable.queryList(databaseWrapper);
        if (listCallback != null) {
            new Handler(Looper.getMainLooper()).post(() -> listCallback.onListQueryResult(this, list));
        }
    }
}
