/*
 * Adds an INTEGER column, enableSMSActivation, to the ProjectData table during a DBFlow migration.
 * Existing rows read it as NULL until they are written to again.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectSmsActivationMigration2 extends AlterTableMigration<ProjectData> {

    public ProjectSmsActivationMigration2(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableSMSActivation");
    }
}
