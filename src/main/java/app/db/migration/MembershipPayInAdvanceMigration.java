/*
 * Adds the INTEGER column membershipPayInAdvance to the UserProfile table by queuing it in
 * onPreMigrate; rows stored before the migration hold NULL there until saved again.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class MembershipPayInAdvanceMigration extends AlterTableMigration<UserProfile> {

    public MembershipPayInAdvanceMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "membershipPayInAdvance");
    }
}
