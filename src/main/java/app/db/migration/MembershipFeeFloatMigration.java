/*
 * Adds the REAL column membershipFeeCostFloat to the UserProfile table, next to the INTEGER
 * membershipFeeCost added by MembershipFeeMigration; onPreMigrate queues it.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class MembershipFeeFloatMigration extends AlterTableMigration<UserProfile> {

    public MembershipFeeFloatMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.REAL, "membershipFeeCostFloat");
    }
}
