/*
 * Adds four columns to the CachedProfile table in a DBFlow alter-table migration: three TEXT
 * columns and the REAL column waist_circumference.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class UserInsuranceMigration extends AlterTableMigration<CachedProfile> {

    public UserInsuranceMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // No values are copied in, so all four columns start as NULL for profiles cached earlier.
        addColumn(SQLiteType.TEXT, "insurance");
        addColumn(SQLiteType.TEXT, "pre_existent");
        addColumn(SQLiteType.REAL, "waist_circumference");
        addColumn(SQLiteType.TEXT, "contraindications_bc");
    }
}
