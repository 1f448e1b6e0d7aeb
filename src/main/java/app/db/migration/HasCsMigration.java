/*
 * Adds the INTEGER column hasCS to the UserProfile table; the column is queued in onPreMigrate and
 * created when the migration runs.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class HasCsMigration extends AlterTableMigration<UserProfile> {

    public HasCsMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "hasCS");
    }
}
