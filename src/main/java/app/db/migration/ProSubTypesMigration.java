/*
 * Adds the TEXT column proSubTypes to the CachedProfile table; the ALTER TABLE queued here runs
 * when DBFlow applies this migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class ProSubTypesMigration extends AlterTableMigration<CachedProfile> {
    public ProSubTypesMigration(Class<CachedProfile> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "proSubTypes");
    }
}
