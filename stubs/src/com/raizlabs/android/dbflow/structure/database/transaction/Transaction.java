// Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.database.transaction.Transaction (DBFlow is not served
// by Maven Central).
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An ITransaction bound to a database. execute() queues it on one background thread shared by all databases, so
 * transactions run one after another in the order queued; its success or error callback then runs on the main
 * thread. executeSync() runs it on the calling thread. Either way the work commits only when it throws nothing.
 */
public final class Transaction {

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final Success success;
    private final Error error;

    private Transaction(Builder builder) {
        this.transaction = builder.transaction;
        this.databaseDefinition = builder.databaseDefinition;
        this.success = builder.success;
        this.error = builder.error;
    }

    public void execute() {
        QUEUE.execute(() -> run(true));
    }

    public void executeSync() {
        run(false);
    }

    private void run(boolean postToMain) {
        Handler main = postToMain ? new Handler(Looper.getMainLooper()) : null;
        try {
            DatabaseWrapper wrapper = databaseDefinition.getWritableDatabase();
            wrapper.beginTransaction();
            try {
                transaction.execute(wrapper);
                wrapper.setTransactionSuccessful();
            } finally {
                wrapper.endTransaction();
            }
        } catch (final Throwable t) {
            if (error == null) {
                throw t;
            }
            if (main != null) main.post(() -> error.onError(this, t)); else error.onError(this, t);
            return;
        }
        if (success != null) {
            if (main != null) main.post(() -> success.onSuccess(this)); else success.onSuccess(this);
        }
    }

    public static final class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition databaseDefinition;
        private Success success;
        private Error error;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Builder error(Error error) {
            this.error = error;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }

        /** Builds the transaction and queues it. */
        public void execute() {
            build().execute();
        }
    }
}
