/*
 * Adds three INTEGER columns, mandatoryMemberId, mandatoryName and mandatoryBirthDay, to the
 * FlexConfig table during a DBFlow migration. Rows already present read NULL from each until they
 * are written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class GymMandatoryFieldsMigration extends AlterTableMigration<FlexConfig> {

    public GymMandatoryFieldsMigration(Class<FlexConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "mandatoryMemberId");
        addColumn(SQLiteType.INTEGER, "mandatoryName");
        addColumn(SQLiteType.INTEGER, "mandatoryBirthDay");
    }
}
