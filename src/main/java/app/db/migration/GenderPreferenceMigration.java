package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class GenderPreferenceMigration extends AlterTableMigration<CachedProfile> {

    /**
     * Creates an object that can execute an ALTER TABLE ADD COLUMN on the specified model class.
     *
     * @param table The table to alter.
     */
    public GenderPreferenceMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The column name uses snake_case, unlike most other migrations, and must match the
        // CachedProfile column exactly.
        addColumn(SQLiteType.TEXT, "gender_preference");
    }
}
