/*
 * Adds INTEGER columns enableMembershipManagement and enablePsTechIntegration to the ProjectData
 * table in a DBFlow alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectMembershipFlagsMigration extends AlterTableMigration<ProjectData> {

    public ProjectMembershipFlagsMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Both columns go in as one step, and SQLite fills them with NULL for rows already stored.
        addColumn(SQLiteType.INTEGER, "enableMembershipManagement");
        addColumn(SQLiteType.INTEGER, "enablePsTechIntegration");
    }
}
