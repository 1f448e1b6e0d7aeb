/*
 * Adds livestreamProject as TEXT and livestreamProjectType as INTEGER to the CachedProfile table;
 * addColumn only queues them, and DBFlow issues the ALTER TABLE statements during migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class LivestreamProjectMigration extends AlterTableMigration<CachedProfile> {
    public LivestreamProjectMigration(Class<CachedProfile> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "livestreamProject");
        addColumn(SQLiteType.INTEGER, "livestreamProjectType");
    }
}
