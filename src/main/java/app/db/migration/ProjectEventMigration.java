/*
 * Adds an INTEGER column enableEvent to the ProjectData table during a DBFlow alter-table
 * migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectEventMigration extends AlterTableMigration<ProjectData> {

    public ProjectEventMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Rows created before this step hold NULL in enableEvent.
        addColumn(SQLiteType.INTEGER, "enableEvent");
    }
}
