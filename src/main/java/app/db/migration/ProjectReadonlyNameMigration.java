/*
 * Adds three INTEGER columns, readonly_first_name, readonly_last_name and readonly_birthdate, to
 * the ProjectData table during a DBFlow migration. Each existing row reads NULL from all three
 * until it is written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectReadonlyNameMigration extends AlterTableMigration<ProjectData> {

    public ProjectReadonlyNameMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "readonly_first_name");
        addColumn(SQLiteType.INTEGER, "readonly_last_name");
        addColumn(SQLiteType.INTEGER, "readonly_birthdate");
    }
}
