/*
 * Adds studioSubProject as TEXT and studioSubAllowShop as INTEGER to the CachedProfile table; both
 * are queued in onPreMigrate and hold NULL for rows saved before migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class StudioSubProjectMigration extends AlterTableMigration<CachedProfile> {
    public StudioSubProjectMigration(Class<CachedProfile> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "studioSubProject");
        addColumn(SQLiteType.INTEGER, "studioSubAllowShop");
    }
}
