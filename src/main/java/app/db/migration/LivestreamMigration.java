package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class LivestreamMigration extends AlterTableMigration<ProjectData> {

    /**
     * Creates an object that can execute an ALTER TABLE ADD COLUMN on the specified model class.
     *
     * @param table The table to alter.
     */
    public LivestreamMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Adds one INTEGER column to the ProjectData table. Rows already stored start with NULL in
        // it.
        addColumn(SQLiteType.INTEGER, "isFnLivestreamsAllowed");
    }
}
