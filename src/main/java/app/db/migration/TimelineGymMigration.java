/*
 * Adds seven columns to the FlexConfig table: timelineGymCustomTitle and
 * timelineGymChainCustomTitle as TEXT, and timelineGymEnabled, timelineGymChainEnabled, newsGym,
 * newsMainProject and newsMasterProject as INTEGER.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class TimelineGymMigration extends AlterTableMigration<FlexConfig> {
    public TimelineGymMigration(Class<FlexConfig> table) { super(table); }

    /**
     * Each call queues one column, and SQLite gives every existing row NULL in it, so readers see
     * NULL until the row is rewritten.
     */
    @Override public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "timelineGymCustomTitle");
        addColumn(SQLiteType.TEXT, "timelineGymChainCustomTitle");
        addColumn(SQLiteType.INTEGER, "timelineGymEnabled");
        addColumn(SQLiteType.INTEGER, "timelineGymChainEnabled");
        addColumn(SQLiteType.INTEGER, "newsGym");
        addColumn(SQLiteType.INTEGER, "newsMainProject");
        addColumn(SQLiteType.INTEGER, "newsMasterProject");
    }
}
