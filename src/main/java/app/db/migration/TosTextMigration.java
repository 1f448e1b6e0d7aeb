/*
 * Adds the TEXT column tosText to the FlexConfig table; the ALTER TABLE is queued in onPreMigrate
 * and runs during migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class TosTextMigration extends AlterTableMigration<FlexConfig> {
    public TosTextMigration(Class<FlexConfig> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "tosText");
    }
}
