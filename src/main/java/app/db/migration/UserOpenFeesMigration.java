/*
 * Adds the INTEGER column hasOpenFees to the UserProfile table through a DBFlow alter-table
 * migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserOpenFeesMigration extends AlterTableMigration<UserProfile> {

    public UserOpenFeesMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Without a default, existing users read NULL here rather than zero.
        addColumn(SQLiteType.INTEGER, "hasOpenFees");
    }
}
