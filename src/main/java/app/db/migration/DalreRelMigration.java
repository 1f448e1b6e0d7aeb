/*
 * Adds three INTEGER columns, menuTraining, menuNutrition and menuRalveVex, to the FlexConfig
 * table during a DBFlow migration. Existing rows hold NULL in each until they are written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class DalreRelMigration extends AlterTableMigration<FlexConfig> {

    public DalreRelMigration(Class<FlexConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "menuTraining");
        addColumn(SQLiteType.INTEGER, "menuNutrition");
        addColumn(SQLiteType.INTEGER, "menuRalveVex");
    }
}
