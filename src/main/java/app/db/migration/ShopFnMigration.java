package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ShopFnMigration extends AlterTableMigration<ProjectData> {

    /**
     * Creates an object that can execute an ALTER TABLE ADD COLUMN on the specified model class.
     *
     * @param table The table to alter.
     */
    public ShopFnMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Adds one INTEGER column to ProjectData. Running it a second time would fail on the
        // duplicate column.
        addColumn(SQLiteType.INTEGER, "hasOwnShopFn");
    }
}
