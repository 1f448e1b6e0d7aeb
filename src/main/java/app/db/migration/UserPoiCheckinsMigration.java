/*
 * Adds TEXT columns poi_first_checkins and poi_first_logins to the UserProfile table in a DBFlow
 * alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserPoiCheckinsMigration extends AlterTableMigration<UserProfile> {

    public UserPoiCheckinsMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Both are strings with no default, so existing rows hold NULL in each.
        addColumn(SQLiteType.TEXT, "poi_first_checkins");
        addColumn(SQLiteType.TEXT, "poi_first_logins");
    }
}
