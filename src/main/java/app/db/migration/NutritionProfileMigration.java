/*
 * Adds seventeen columns to the UserProfileAppearanceData table in a single DBFlow alter-table
 * migration: three REAL, seven TEXT and seven INTEGER.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileAppearanceData;

public class NutritionProfileMigration extends AlterTableMigration<UserProfileAppearanceData> {

    public NutritionProfileMigration(Class<UserProfileAppearanceData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // These two columns and total_caloric at the end are the REAL columns, which hold
        // floating-point values.
        addColumn(SQLiteType.REAL, "body_mass_index");
        addColumn(SQLiteType.REAL, "fat_visceral_rate");
        // Six TEXT columns follow in a row, and SQLite gives them text affinity.
        addColumn(SQLiteType.TEXT, "stock");
        addColumn(SQLiteType.TEXT, "pref");
        addColumn(SQLiteType.TEXT, "intolers");
        addColumn(SQLiteType.TEXT, "non_prefs");
        addColumn(SQLiteType.TEXT, "social_cultural_adjust");
        addColumn(SQLiteType.TEXT, "vitamins");
        // INTEGER columns run from here on, broken once by the TEXT column training_time; the type
        // passed to each addColumn call sets that column's affinity.
        addColumn(SQLiteType.INTEGER, "body_specifics");
        addColumn(SQLiteType.INTEGER, "diabetes");
        addColumn(SQLiteType.INTEGER, "heart_desease");
        addColumn(SQLiteType.INTEGER, "meals_per_day");
        addColumn(SQLiteType.INTEGER, "snaks_per_day");
        addColumn(SQLiteType.TEXT, "training_time");
        addColumn(SQLiteType.INTEGER, "office_meal");
        addColumn(SQLiteType.INTEGER, "easy_prepare");
        addColumn(SQLiteType.REAL, "total_caloric");
    }
}
