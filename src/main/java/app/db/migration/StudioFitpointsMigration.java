/*
 * Adds three INTEGER columns, fitpointsLevel, fitpointsFnRank and fitpointsGymRank, to the
 * CachedProfile table during a DBFlow migration. Rows already stored read NULL from each until
 * they are written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class StudioFitpointsMigration extends AlterTableMigration<CachedProfile> {

    public StudioFitpointsMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "fitpointsLevel");
        addColumn(SQLiteType.INTEGER, "fitpointsFnRank");
        addColumn(SQLiteType.INTEGER, "fitpointsGymRank");
    }
}
