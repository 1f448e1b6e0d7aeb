/*
 * Adds the TEXT column title to the MediaItem table; onPreMigrate queues it so that the
 * migration's ALTER TABLE creates it.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.MediaItem;

public class NoteTitleMigration extends AlterTableMigration<MediaItem> {
    public NoteTitleMigration(Class<MediaItem> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "title");
    }
}
