/*
 * Adds two INTEGER columns, show_profile_in_gym and show_gym_in_profile, to the UserProfile table;
 * both are queued in onPreMigrate and created by the migration's ALTER TABLE statements.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class ProfileGymVisibilityMigration extends AlterTableMigration<UserProfile> {

    public ProfileGymVisibilityMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "show_profile_in_gym");
        addColumn(SQLiteType.INTEGER, "show_gym_in_profile");
    }
}
