/*
 * Defines a DBFlow migration on the UserProfile table whose onPreMigrate queues no column, so
 * running it adds nothing to that table's schema.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserProfileEmptyMigration extends AlterTableMigration<UserProfile> {

    public UserProfileEmptyMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
    }
}
