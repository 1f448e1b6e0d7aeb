/*
 * Adds an INTEGER column enableMagiclineStudioUtilization to the ProjectData table through a
 * DBFlow alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectMagiclineStudioMigration extends AlterTableMigration<ProjectData> {

    public ProjectMagiclineStudioMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The column is queued for the superclass, which runs it as an ALTER TABLE after this
        // method returns.
        addColumn(SQLiteType.INTEGER, "enableMagiclineStudioUtilization");
    }
}
