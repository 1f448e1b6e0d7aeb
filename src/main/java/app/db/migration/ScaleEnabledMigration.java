/*
 * Adds the INTEGER column scaleEnabled to the CachedProfile table during a DBFlow alter-table
 * migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class ScaleEnabledMigration extends AlterTableMigration<CachedProfile> {

    public ScaleEnabledMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The column is added without a default, so cached rows hold NULL in it.
        addColumn(SQLiteType.INTEGER, "scaleEnabled");
    }
}
