/*
 * Adds the INTEGER column calculateFacility to the CachedProfile table as part of a DBFlow
 * alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class CalculateFacilityMigration extends AlterTableMigration<CachedProfile> {

    public CalculateFacilityMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The column is only queued here, and the superclass runs the ALTER TABLE afterwards.
        addColumn(SQLiteType.INTEGER, "calculateFacility");
    }
}
