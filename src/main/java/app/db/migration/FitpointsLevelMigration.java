/*
 * Adds two INTEGER columns, fitpointsLevelMin and fitpointsLevelMax, to the CachedProfile table in
 * one DBFlow alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class FitpointsLevelMigration extends AlterTableMigration<CachedProfile> {

    public FitpointsLevelMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Both columns are queued together, so one migration step adds the pair, and old rows get
        // NULL in each.
        addColumn(SQLiteType.INTEGER, "fitpointsLevelMin");
        addColumn(SQLiteType.INTEGER, "fitpointsLevelMax");
    }
}
