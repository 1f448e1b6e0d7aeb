/*
 * Adds the INTEGER column egymFacility to the CachedProfile table during a DBFlow alter-table
 * migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class FacilityEgymMigration extends AlterTableMigration<CachedProfile> {

    public FacilityEgymMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // SQLite gives it integer affinity, and prior rows get NULL because no default is
        // supplied.
        addColumn(SQLiteType.INTEGER, "egymFacility");
    }
}
