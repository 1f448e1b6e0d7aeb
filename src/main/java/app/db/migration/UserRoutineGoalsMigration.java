/*
 * Adds a TEXT column routineGoals and an INTEGER column has_fn_subscription_access to the
 * UserProfile table in a DBFlow alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserRoutineGoalsMigration extends AlterTableMigration<UserProfile> {

    public UserRoutineGoalsMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The two names follow different casing styles and are stored exactly as written.
        addColumn(SQLiteType.TEXT, "routineGoals");
        addColumn(SQLiteType.INTEGER, "has_fn_subscription_access");
    }
}
