package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class LesMillsMigration extends AlterTableMigration<CachedProfile> {

    /**
     * Creates an object that can execute an ALTER TABLE ADD COLUMN on the specified model class.
     *
     * @param table The table to alter.
     */
    public LesMillsMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // All four columns share the INTEGER type and are added in this order. Existing rows get
        // NULL in each.
        SQLiteType type = SQLiteType.INTEGER;
        addColumn(type, "lesMillsBase");
        addColumn(type, "lesMillsCycle");
        addColumn(type, "lesMillsGf");
        addColumn(type, "lesMillsFull");
    }
}
