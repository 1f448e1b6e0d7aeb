/*
 * Adds four INTEGER content columns to the ProjectData table during a DBFlow migration. Each is
 * queued as its own ALTER TABLE statement and runs in the listed order, and existing rows hold
 * NULL in all four.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectLesMillsContentMigration extends AlterTableMigration<ProjectData> {

    public ProjectLesMillsContentMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableLesMillsBaseContent");
        addColumn(SQLiteType.INTEGER, "enableLesMillsGfContent");
        addColumn(SQLiteType.INTEGER, "enableLesMillsCycleContent");
        addColumn(SQLiteType.INTEGER, "enableLesMillsFullContent");
    }
}
