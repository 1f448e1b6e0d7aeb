/*
 * Adds the INTEGER column membershipJoin to the UserProfile table; onPreMigrate queues it, and
 * DBFlow runs the resulting ALTER TABLE when this migration is applied.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class MembershipJoinMigration extends AlterTableMigration<UserProfile> {

    public MembershipJoinMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "membershipJoin");
    }
}
