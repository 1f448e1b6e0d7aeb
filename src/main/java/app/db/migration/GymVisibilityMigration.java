/*
 * Adds two INTEGER columns, gym_visible_all and gym_chain_visible_all, to the FlexConfig table
 * during a DBFlow migration. Existing rows read NULL from both until they are written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class GymVisibilityMigration extends AlterTableMigration<FlexConfig> {

    public GymVisibilityMigration(Class<FlexConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "gym_visible_all");
        addColumn(SQLiteType.INTEGER, "gym_chain_visible_all");
    }
}
