/*
 * Adds an INTEGER column enableWod to the ProjectData table through a DBFlow alter-table
 * migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectWodMigration extends AlterTableMigration<ProjectData> {

    public ProjectWodMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Project rows that already exist hold NULL in it after the migration.
        addColumn(SQLiteType.INTEGER, "enableWod");
    }
}
