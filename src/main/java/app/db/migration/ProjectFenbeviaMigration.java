package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectFenbeviaMigration extends AlterTableMigration<ProjectData> {
    public ProjectFenbeviaMigration(Class<ProjectData> table) { super(table); }

    /**
     * Adds the INTEGER column enableFenbevia to ProjectData. Existing rows hold NULL until they
     * are rewritten.
     */
    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableFenbevia");
    }
}
