/*
 * Adds an INTEGER column, enableBodycheck, to the ProjectData table during a DBFlow migration.
 * Existing rows read it as NULL until they are written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectBodycheckMigration extends AlterTableMigration<ProjectData> {

    public ProjectBodycheckMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableBodycheck");
    }
}
