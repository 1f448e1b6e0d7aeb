/*
 * Adds two INTEGER columns to the UserProfile table, membershipOtherCheckinsLimit and
 * membershipOtherCheckinsLeft, queued in onPreMigrate; SQLite fills them with NULL for every
 * existing row.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class MembershipCheckinsMigration extends AlterTableMigration<UserProfile> {

    public MembershipCheckinsMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "membershipOtherCheckinsLimit");
        addColumn(SQLiteType.INTEGER, "membershipOtherCheckinsLeft");
    }
}
