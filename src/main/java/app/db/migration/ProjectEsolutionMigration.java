/*
 * Adds the INTEGER column enableEsolution to the ProjectData table through a DBFlow alter-table
 * migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectEsolutionMigration extends AlterTableMigration<ProjectData> {

    public ProjectEsolutionMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // SQLite fails with a duplicate column error if the column is added twice, so the table
        // must not have it yet.
        addColumn(SQLiteType.INTEGER, "enableEsolution");
    }
}
