/*
 * Adds two INTEGER columns, gymLivestreamsEnabled and fnLivestreamsEnabled, to the CachedProfile
 * table; rows present before the migration read NULL in both until they are saved again.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class LivestreamsMigration extends AlterTableMigration<CachedProfile> {
    public LivestreamsMigration(Class<CachedProfile> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "gymLivestreamsEnabled");
        addColumn(SQLiteType.INTEGER, "fnLivestreamsEnabled");
    }
}
