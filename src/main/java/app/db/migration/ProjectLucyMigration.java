/*
 * Adds the INTEGER column enableLucy to the FlexConfig table, not ProjectData, during a DBFlow
 * alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class ProjectLucyMigration extends AlterTableMigration<FlexConfig> {

    public ProjectLucyMigration(Class<FlexConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Existing config rows hold NULL here.
        addColumn(SQLiteType.INTEGER, "enableLucy");
    }
}
