package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class VirtualCoachMigration extends AlterTableMigration<CachedProfile> {

    /**
     * Creates an object that can execute an ALTER TABLE ADD COLUMN on the specified model class.
     *
     * @param table The table to alter.
     */
    public VirtualCoachMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // ADD COLUMN is given no default here, so every existing CachedProfile row reads NULL for
        // virtualCoach.
        addColumn(SQLiteType.INTEGER, "virtualCoach");
    }
}
