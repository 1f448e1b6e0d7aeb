/*
 * Adds a TEXT column, profile_onboarding, to the UserProfile table during a DBFlow migration. Rows
 * already stored read it as NULL until they are written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserProfileOnboardingMigration extends AlterTableMigration<UserProfile> {

    public UserProfileOnboardingMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "profile_onboarding");
    }
}
