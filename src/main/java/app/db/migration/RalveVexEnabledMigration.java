package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class RalveVexEnabledMigration extends AlterTableMigration<CachedProfile> {

    /**
     * Creates an object that can execute an ALTER TABLE ADD COLUMN on the specified model class.
     *
     * @param table The table to alter.
     */
    public RalveVexEnabledMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // This targets CachedProfile, while RalveVexProjectMigration alters ProjectData. The
        // two column names differ.
        addColumn(SQLiteType.INTEGER, "ralveVexEnabled");
    }
}
