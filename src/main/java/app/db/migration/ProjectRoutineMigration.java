/*
 * Adds two INTEGER columns, enableRoutine and autoTrackWorkouts, to the ProjectData table during a
 * DBFlow migration. Existing rows read NULL from both until they are written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectRoutineMigration extends AlterTableMigration<ProjectData> {

    public ProjectRoutineMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableRoutine");
        addColumn(SQLiteType.INTEGER, "autoTrackWorkouts");
    }
}
