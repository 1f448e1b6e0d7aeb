/*
 * Adds two INTEGER columns, hasShopOpenPayments and membershipHasFinished, to the UserProfile
 * table during a DBFlow migration. Each runs as a separate ALTER TABLE statement, and existing
 * rows read NULL from both.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserProfileShopPaymentsMigration extends AlterTableMigration<UserProfile> {

    public UserProfileShopPaymentsMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "hasShopOpenPayments");
        addColumn(SQLiteType.INTEGER, "membershipHasFinished");
    }
}
