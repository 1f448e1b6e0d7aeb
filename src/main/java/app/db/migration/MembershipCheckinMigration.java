package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class MembershipCheckinMigration extends AlterTableMigration<UserProfile> {

    /**
     * Creates an object that can execute an ALTER TABLE ADD COLUMN on the specified model class.
     *
     * @param table The table to alter.
     */
    public MembershipCheckinMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Both checkin columns are INTEGER and are added to UserProfile's table. Existing rows
        // start at NULL, not zero.
        SQLiteType type = SQLiteType.INTEGER;
        addColumn(type, "membershipCheckinLimit");
        addColumn(type, "membershipCheckinsLeft");
    }
}
