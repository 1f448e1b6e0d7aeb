/*
 * Adds the INTEGER column onlineWorkoutEnabled to the CachedProfile table during a DBFlow
 * alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class OnlineWorkoutMigration extends AlterTableMigration<CachedProfile> {

    public OnlineWorkoutMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // No default is declared, so profiles cached earlier hold NULL here.
        addColumn(SQLiteType.INTEGER, "onlineWorkoutEnabled");
    }
}
