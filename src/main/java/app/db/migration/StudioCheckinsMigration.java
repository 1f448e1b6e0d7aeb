/*
 * Adds three columns to the CachedProfile table: healthPoints as REAL, and studioCheckins and
 * studioCheckinsMax as INTEGER. onPreMigrate queues them, and DBFlow creates them in that order.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class StudioCheckinsMigration extends AlterTableMigration<CachedProfile> {
    public StudioCheckinsMigration(Class<CachedProfile> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.REAL, "healthPoints");
        addColumn(SQLiteType.INTEGER, "studioCheckins");
        addColumn(SQLiteType.INTEGER, "studioCheckinsMax");
    }
}
