/*
 * Adds polar_device as TEXT and fitpointsDiscount as INTEGER to the CachedProfile table, both
 * queued in onPreMigrate; existing rows read NULL in each new column.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class PolarDeviceMigration extends AlterTableMigration<CachedProfile> {
    public PolarDeviceMigration(Class<CachedProfile> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "polar_device");
        addColumn(SQLiteType.INTEGER, "fitpointsDiscount");
    }
}
