/*
 * Adds the TEXT column contactAddress to the UserProfile table through a DBFlow alter-table
 * migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserContactAddressMigration extends AlterTableMigration<UserProfile> {

    public UserContactAddressMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The other contact columns are added by a separate migration on the same table.
        addColumn(SQLiteType.TEXT, "contactAddress");
    }
}
