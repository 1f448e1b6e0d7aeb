/*
 * Adds a TEXT column esolutionPoiId to the CachedProfile table during a DBFlow alter-table
 * migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class EsolutionPoiMigration extends AlterTableMigration<CachedProfile> {

    public EsolutionPoiMigration(Class<CachedProfile> table) {
        super(table);
    }

    /**
     * Runs before the superclass executes its queued statements, which is why the column is
     * registered here.
     */
    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "esolutionPoiId");
    }
}
