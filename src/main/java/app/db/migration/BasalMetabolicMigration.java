/*
 * Adds a REAL column named bacal_metabolic_rate to the table behind UserProfileAppearanceData
 * during a DBFlow alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileAppearanceData;

public class BasalMetabolicMigration extends AlterTableMigration<UserProfileAppearanceData> {

    /**
     * Passes the model class to the superclass, which resolves the table that the ALTER TABLE
     * targets.
     */
    public BasalMetabolicMigration(Class<UserProfileAppearanceData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // No default is given, so rows already present hold NULL here.
        addColumn(SQLiteType.REAL, "bacal_metabolic_rate");
    }
}
