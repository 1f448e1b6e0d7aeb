/*
 * Adds six columns to the UserProfile table: membershipValidityType as TEXT, and
 * membershipFeeCost, membershipValidityPeriod, membershipEnd, membershipNextPayment and
 * trialTrainingCompleted as INTEGER.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class MembershipFeeMigration extends AlterTableMigration<UserProfile> {

    public MembershipFeeMigration(Class<UserProfile> table) {
        super(table);
    }

    /**
     * Each addColumn queues one column, and SQLite rejects a column name that already exists, so
     * this runs once per database.
     */
    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "membershipFeeCost");
        addColumn(SQLiteType.TEXT, "membershipValidityType");
        addColumn(SQLiteType.INTEGER, "membershipValidityPeriod");
        addColumn(SQLiteType.INTEGER, "membershipEnd");
        addColumn(SQLiteType.INTEGER, "membershipNextPayment");
        addColumn(SQLiteType.INTEGER, "trialTrainingCompleted");
    }
}
