/*
 * Adds the INTEGER column enableFitpoint to the ProjectData table; onPreMigrate queues it for the
 * ALTER TABLE that DBFlow runs during this migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectFitpointMigration extends AlterTableMigration<ProjectData> {
    public ProjectFitpointMigration(Class<ProjectData> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableFitpoint");
    }
}
