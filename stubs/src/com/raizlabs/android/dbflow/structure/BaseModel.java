// Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.BaseModel (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** A model that stores itself through the adapter registered for its class. */
public class BaseModel {

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return FlowManager.getModelAdapter((Class<BaseModel>) getClass());
    }

    public boolean save() {
        return adapter().save(this);
    }

    public boolean save(DatabaseWrapper wrapper) {
        return adapter().save(this, wrapper);
    }

    public long insert() {
        return adapter().insert(this);
    }

    public long insert(DatabaseWrapper wrapper) {
        return adapter().insert(this, wrapper);
    }

    public boolean update() {
        return adapter().update(this);
    }

    public boolean update(DatabaseWrapper wrapper) {
        return adapter().update(this, wrapper);
    }

    public boolean delete() {
        return adapter().delete(this);
    }

    public boolean delete(DatabaseWrapper wrapper) {
        return adapter().delete(this, wrapper);
    }

    public boolean exists() {
        return adapter().exists(this);
    }

    public boolean exists(DatabaseWrapper wrapper) {
        return adapter().exists(this, wrapper);
    }

    public void load() {
        adapter().load(this);
    }

    public void load(DatabaseWrapper wrapper) {
        adapter().load(this, wrapper);
    }

    /** This model's insert and update as transactions on its database's queue thread. */
    public AsyncModel<BaseModel> async() {
        return new AsyncModel<>(this);
    }

}
