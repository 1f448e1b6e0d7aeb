/*
 * Adds the INTEGER column enableSMSActivationMbs to the ProjectData table in a DBFlow alter-table
 * migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectSmsActivationMigration extends AlterTableMigration<ProjectData> {

    public ProjectSmsActivationMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // SQLite matches column names without regard to case, so a column differing from this one
        // only in case would collide.
        addColumn(SQLiteType.INTEGER, "enableSMSActivationMbs");
    }
}
