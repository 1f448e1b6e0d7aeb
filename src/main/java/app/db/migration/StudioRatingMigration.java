/*
 * Adds a REAL column, rating, and an INTEGER column, fitpoints, to the CachedProfile table during
 * a DBFlow migration. Existing rows read NULL from both until they are written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class StudioRatingMigration extends AlterTableMigration<CachedProfile> {

    public StudioRatingMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.REAL, "rating");
        addColumn(SQLiteType.INTEGER, "fitpoints");
    }
}
