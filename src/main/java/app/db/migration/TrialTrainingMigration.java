/*
 * Adds INTEGER columns enableTrialTraining and enableBringFriend to the FlexConfig table through a
 * DBFlow alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class TrialTrainingMigration extends AlterTableMigration<FlexConfig> {

    public TrialTrainingMigration(Class<FlexConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Both are queued in this order and run as two separate ALTER TABLE statements.
        addColumn(SQLiteType.INTEGER, "enableTrialTraining");
        addColumn(SQLiteType.INTEGER, "enableBringFriend");
    }
}
