/*
 * Adds two columns to the FlexConfig table, showHealthPoints as INTEGER and shop_from as TEXT,
 * both queued in onPreMigrate; existing rows get NULL in each.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class HealthPointsDisplayMigration extends AlterTableMigration<FlexConfig> {
    public HealthPointsDisplayMigration(Class<FlexConfig> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "showHealthPoints");
        addColumn(SQLiteType.TEXT, "shop_from");
    }
}
