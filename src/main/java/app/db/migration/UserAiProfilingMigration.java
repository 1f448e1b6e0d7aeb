/*
 * Adds three columns to the UserProfile table in a DBFlow alter-table migration: INTEGER columns
 * quiz_completed and has_ai_profiling, and the TEXT column magiclineReferralCode.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserAiProfilingMigration extends AlterTableMigration<UserProfile> {

    public UserAiProfilingMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The names mix snake case and camel case and are passed through exactly as written.
        addColumn(SQLiteType.INTEGER, "quiz_completed");
        addColumn(SQLiteType.INTEGER, "has_ai_profiling");
        addColumn(SQLiteType.TEXT, "magiclineReferralCode");
    }
}
