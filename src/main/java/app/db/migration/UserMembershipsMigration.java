/*
 * Adds a single TEXT column memberships to the UserProfile table during a DBFlow alter-table
 * migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserMembershipsMigration extends AlterTableMigration<UserProfile> {

    public UserMembershipsMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // As a TEXT column it holds whatever string the model writes, and SQLite enforces no
        // structure on it.
        addColumn(SQLiteType.TEXT, "memberships");
    }
}
