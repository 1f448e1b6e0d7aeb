/*
 * Extends the UserProfileAppearanceData table with seven nullable columns during a DBFlow
 * migration. One is a TEXT column, nutrition_style, and the other six are REAL columns for body
 * measurement values.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileAppearanceData;

public class AppearanceBodyCompositionMigration extends AlterTableMigration<UserProfileAppearanceData> {

    public AppearanceBodyCompositionMigration(Class<UserProfileAppearanceData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Each addColumn call queues its own ALTER TABLE ADD COLUMN statement, and the statements
        // run in this order when DBFlow runs the migration after onPreMigrate.
        addColumn(SQLiteType.TEXT, "nutrition_style");
        addColumn(SQLiteType.REAL, "water");
        addColumn(SQLiteType.REAL, "muscle_mass");
        addColumn(SQLiteType.REAL, "muscle_distribution");
        addColumn(SQLiteType.REAL, "fat_mass");
        addColumn(SQLiteType.REAL, "fat_distribution");
        addColumn(SQLiteType.REAL, "visceral_fat");
    }
}
