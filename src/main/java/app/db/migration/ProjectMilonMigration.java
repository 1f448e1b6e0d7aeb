/*
 * Adds the INTEGER column enableMilon to the ProjectData table during a DBFlow alter-table
 * migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectMilonMigration extends AlterTableMigration<ProjectData> {

    public ProjectMilonMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The name must not already exist on the table, or SQLite rejects the ALTER TABLE.
        addColumn(SQLiteType.INTEGER, "enableMilon");
    }
}
