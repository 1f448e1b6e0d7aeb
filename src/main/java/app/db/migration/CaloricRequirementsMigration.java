/*
 * Adds the REAL column total_caloric_requirements to the UserProfileAppearanceData table via an
 * ALTER TABLE queued in onPreMigrate; existing rows read NULL until rewritten.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileAppearanceData;

public class CaloricRequirementsMigration extends AlterTableMigration<UserProfileAppearanceData> {

    public CaloricRequirementsMigration(Class<UserProfileAppearanceData> table) {
        super(table);
    }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.REAL, "total_caloric_requirements");
    }
}
