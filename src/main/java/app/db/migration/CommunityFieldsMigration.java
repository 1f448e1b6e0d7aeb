package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

/**
 * Each column added here must match a CachedProfile column name exactly, or the model reads and
 * writes a column that does not exist.
 */
public class CommunityFieldsMigration extends AlterTableMigration<CachedProfile> {

    /**
     * Creates an object that can execute an ALTER TABLE ADD COLUMN on the specified model class.
     *
     * @param table The table to alter.
     */
    public CommunityFieldsMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        SQLiteType type = SQLiteType.REAL;

        addColumn(type, "community_height");
        addColumn(type, "community_weight");
        addColumn(type, "community_fat");

        // The first three columns are REAL; the rest are TEXT.
        type = SQLiteType.TEXT;

        addColumn(type, "community_nutrition");
        addColumn(type, "community_training_goal");
        addColumn(type, "community_training_level");
    }
}
