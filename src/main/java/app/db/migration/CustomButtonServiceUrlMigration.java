/*
 * Adds the INTEGER column customButtonOwnServiceUrl to the FlexConfig table, queued in
 * onPreMigrate so the ALTER TABLE runs when DBFlow applies this migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class CustomButtonServiceUrlMigration extends AlterTableMigration<FlexConfig> {
    public CustomButtonServiceUrlMigration(Class<FlexConfig> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "customButtonOwnServiceUrl");
    }
}
