package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class RalveVexProjectMigration extends AlterTableMigration<ProjectData> {

    /**
     * Creates an object that can execute an ALTER TABLE ADD COLUMN on the specified model class.
     *
     * @param table The table to alter.
     */
    public RalveVexProjectMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Both columns are added in one migration. Running it again on the same database fails,
        // because SQLite rejects a duplicate column name.
        addColumn(SQLiteType.INTEGER, "enableRalveVex");
        addColumn(SQLiteType.TEXT, "ralveVexContentType");
    }
}
