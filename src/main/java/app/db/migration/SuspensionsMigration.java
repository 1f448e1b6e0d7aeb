/*
 * Adds the TEXT column suspensions to the UserProfile table; onPreMigrate queues it so that DBFlow
 * creates it when this migration runs.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class SuspensionsMigration extends AlterTableMigration<UserProfile> {

    public SuspensionsMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "suspensions");
    }
}
