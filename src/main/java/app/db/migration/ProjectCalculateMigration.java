/*
 * Adds an INTEGER column, enableCalculate, and two TEXT columns, trainingCatTitle and
 * nutritionCatTitle, to the ProjectData table during a DBFlow migration. Existing rows hold NULL
 * in all three until they are written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectCalculateMigration extends AlterTableMigration<ProjectData> {

    public ProjectCalculateMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableCalculate");
        addColumn(SQLiteType.TEXT, "trainingCatTitle");
        addColumn(SQLiteType.TEXT, "nutritionCatTitle");
    }
}
