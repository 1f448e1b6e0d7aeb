/*
 * Adds a TEXT column, customButtonServiceUrl, and an INTEGER column, globalMusicDisabled, to the
 * FlexConfig table during a DBFlow migration. Both stay NULL in existing rows until those rows are
 * written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class GymButtonMusicMigration extends AlterTableMigration<FlexConfig> {

    public GymButtonMusicMigration(Class<FlexConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "customButtonServiceUrl");
        addColumn(SQLiteType.INTEGER, "globalMusicDisabled");
    }
}
