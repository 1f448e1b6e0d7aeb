/*
 * Adds the INTEGER column has_professional_subscription_access to the UserProfile table, queued in
 * onPreMigrate; until rows are rewritten, SQLite returns NULL for it.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class ProfessionalSubscriptionMigration extends AlterTableMigration<UserProfile> {

    public ProfessionalSubscriptionMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "has_professional_subscription_access");
    }
}
