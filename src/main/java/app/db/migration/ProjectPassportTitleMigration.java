/*
 * Adds a TEXT column passport_number_custom_title to the ProjectData table through a DBFlow
 * alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectPassportTitleMigration extends AlterTableMigration<ProjectData> {

    public ProjectPassportTitleMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The column is TEXT, so it stores strings, and rows already stored keep NULL.
        addColumn(SQLiteType.TEXT, "passport_number_custom_title");
    }
}
