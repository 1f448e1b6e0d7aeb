package app.db.store;

import android.database.sqlite.SQLiteException;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.AsyncModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

/**
 * Helps to insert a model async handling potential SQLite exceptions
 * thrown when inserting a model with the same ID twice.
 */
public class AsyncInsertModel<TModel> extends AsyncModel<TModel> {

	private ModelAdapter<TModel> adapter;
	private ProcessModelTransaction<TModel> transaction;

	@SuppressWarnings("unchecked")
	public AsyncInsertModel(TModel model) {
		super(model);
		this.adapter = FlowManager.getModelAdapter((Class<TModel>) model.getClass());
		this.transaction = new ProcessModelTransaction.Builder<>(
				new ProcessModelTransaction.ProcessModel<TModel>() {
					@Override
					public void processModel(TModel model, DatabaseWrapper wrapper) {
						try {
							// An SQLiteException is taken to mean a row with this id already
							// exists: the row is deleted and the model inserted again. A failure
							// on that second insert is not caught.
							adapter.insert(model, wrapper);
						} catch (SQLiteException e) {
							// model with ID already exists, delete and store new one
							e.printStackTrace();
							adapter.delete(model, wrapper);
							adapter.insert(model, wrapper);
						}
					}
				}).add(model).build();
	}

	@Override
	public long insert() {
		executeTransaction(transaction);
		// The insert only runs once the queued transaction is processed, so no row id is known
		// here and callers always get -1.
		return -1;
	}

}
