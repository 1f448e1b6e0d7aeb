/*
 * Adds the INTEGER column enableEgymWellpass to the ProjectData table; addColumn queues it, and
 * the column exists only once DBFlow runs the migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectWellpassMigration extends AlterTableMigration<ProjectData> {
    public ProjectWellpassMigration(Class<ProjectData> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableEgymWellpass");
    }
}
