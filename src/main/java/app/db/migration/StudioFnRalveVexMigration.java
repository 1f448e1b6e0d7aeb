/*
 * Adds an INTEGER column, fnRalveVexEnabled, to the CachedProfile table during a DBFlow migration.
 * Existing rows read it as NULL until they are written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class StudioFnRalveVexMigration extends AlterTableMigration<CachedProfile> {

    public StudioFnRalveVexMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "fnRalveVexEnabled");
    }
}
