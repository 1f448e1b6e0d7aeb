/*
 * Adds TEXT columns membershipCurrency and passportNumber and an INTEGER column marketingConsent
 * to the UserProfile table in a DBFlow alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserMembershipCurrencyMigration extends AlterTableMigration<UserProfile> {

    public UserMembershipCurrencyMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // All three are added in this one step, and stored profiles hold NULL in each afterwards.
        addColumn(SQLiteType.TEXT, "membershipCurrency");
        addColumn(SQLiteType.TEXT, "passportNumber");
        addColumn(SQLiteType.INTEGER, "marketingConsent");
    }
}
