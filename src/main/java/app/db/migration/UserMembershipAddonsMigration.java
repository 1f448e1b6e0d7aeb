/*
 * Adds an INTEGER column hasMembershipAddons and a TEXT column membershipAddons to the UserProfile
 * table in a DBFlow alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserMembershipAddonsMigration extends AlterTableMigration<UserProfile> {

    public UserMembershipAddonsMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Both columns appear together after this step, and neither gets a default.
        addColumn(SQLiteType.INTEGER, "hasMembershipAddons");
        addColumn(SQLiteType.TEXT, "membershipAddons");
    }
}
