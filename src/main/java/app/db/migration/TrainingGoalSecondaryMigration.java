/*
 * Adds a TEXT column training_goal_secondary to the CachedProfile table in a DBFlow alter-table
 * migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class TrainingGoalSecondaryMigration extends AlterTableMigration<CachedProfile> {

    public TrainingGoalSecondaryMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Only the column is created and no value is copied into it, so it starts as NULL for
        // stored profiles.
        addColumn(SQLiteType.TEXT, "training_goal_secondary");
    }
}
