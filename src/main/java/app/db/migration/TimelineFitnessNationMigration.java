/*
 * Adds the INTEGER column timeline_fitness_nation to the FlexConfig table, queued in onPreMigrate;
 * existing FlexConfig rows hold NULL in it afterwards.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class TimelineFitnessNationMigration extends AlterTableMigration<FlexConfig> {
    public TimelineFitnessNationMigration(Class<FlexConfig> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "timeline_fitness_nation");
    }
}
