/*
 * Adds INTEGER columns membershipCheckinsWeekLimit and membershipCheckinsWeekLeft to the
 * UserProfile table through a DBFlow alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class MembershipCheckinsMigration2 extends AlterTableMigration<UserProfile> {

    public MembershipCheckinsMigration2(Class<UserProfile> table) {
        super(table);
    }

    /**
     * The two columns are added as a pair with no default, so existing profiles hold NULL in both.
     */
    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "membershipCheckinsWeekLimit");
        addColumn(SQLiteType.INTEGER, "membershipCheckinsWeekLeft");
    }
}
