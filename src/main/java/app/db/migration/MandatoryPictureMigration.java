package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class MandatoryPictureMigration extends AlterTableMigration<FlexConfig> {

    /**
     * Creates an object that can execute an ALTER TABLE ADD COLUMN on the specified model class.
     *
     * @param table The table to alter.
     */
    public MandatoryPictureMigration(Class<FlexConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Adds one INTEGER column to FlexConfig's table. Existing rows hold NULL in it until they
        // are written again.
        addColumn(SQLiteType.INTEGER, "mandatoryPicture");
    }
}
