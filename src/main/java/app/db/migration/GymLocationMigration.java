/*
 * Adds two INTEGER columns, enableGuestpassLocation and enableTrialTrainingLocation, to the
 * FlexConfig table during a DBFlow migration. Rows already present get NULL in both until they are
 * written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class GymLocationMigration extends AlterTableMigration<FlexConfig> {

    public GymLocationMigration(Class<FlexConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableGuestpassLocation");
        addColumn(SQLiteType.INTEGER, "enableTrialTrainingLocation");
    }
}
