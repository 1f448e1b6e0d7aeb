/*
 * Adds an INTEGER column bank_data_mandatory to the ProjectData table; addColumn in onPreMigrate
 * queues the ALTER TABLE that DBFlow runs during migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class BankDataMandatoryMigration extends AlterTableMigration<ProjectData> {
    public BankDataMandatoryMigration(Class<ProjectData> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "bank_data_mandatory");
    }
}
