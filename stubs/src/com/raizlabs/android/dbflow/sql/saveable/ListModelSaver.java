// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.saveable.ListModelSaver (DBFlow is not served by Maven
// Central).
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Collection;

/** Writes collections of models with one model saver; an empty or null collection writes nothing. */
public class ListModelSaver<TModel> {

    private final ModelSaver<TModel> modelSaver;

    public ListModelSaver(ModelSaver<TModel> modelSaver) {
        this.modelSaver = modelSaver;
    }

    public ModelSaver<TModel> getModelSaver() {
        return modelSaver;
    }

    /** Called for each model that was written (added true) or deleted (added false). */
    protected void onWritten(TModel model, boolean added) {
    }

    public void saveAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        if (models == null || models.isEmpty()) return;
        for (TModel model : models) {
            if (modelSaver.save(model, wrapper)) onWritten(model, true);
        }
    }

    /** All inserts share one compiled statement. */
    public void insertAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        if (models == null || models.isEmpty()) return;
        DatabaseStatement statement = modelSaver.getModelAdapter().getInsertStatement(wrapper);
        try {
            for (TModel model : models) {
                if (modelSaver.insert(model, statement, wrapper) > -1) onWritten(model, true);
            }
        } finally {
            statement.close();
        }
    }

    public void updateAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        if (models == null || models.isEmpty()) return;
        for (TModel model : models) {
            if (modelSaver.update(model, wrapper)) onWritten(model, true);
        }
    }

    public void deleteAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        if (models == null || models.isEmpty()) return;
        for (TModel model : models) {
            if (modelSaver.delete(model, wrapper)) onWritten(model, false);
        }
    }
}
