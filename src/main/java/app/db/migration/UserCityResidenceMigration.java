/*
 * Adds TEXT columns city_residence and salutation to the UserProfile table during a DBFlow
 * alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserCityResidenceMigration extends AlterTableMigration<UserProfile> {

    public UserCityResidenceMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Both columns hold plain strings, and existing profile rows hold NULL in them.
        addColumn(SQLiteType.TEXT, "city_residence");
        addColumn(SQLiteType.TEXT, "salutation");
    }
}
