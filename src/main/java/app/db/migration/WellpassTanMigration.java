/*
 * Adds the TEXT column wellpass_tan to the UserProfile table, queued by addColumn in onPreMigrate;
 * rows saved earlier hold NULL there.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class WellpassTanMigration extends AlterTableMigration<UserProfile> {

    public WellpassTanMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "wellpass_tan");
    }
}
