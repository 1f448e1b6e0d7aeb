/*
 * Adds two TEXT columns, myClassScheduleTitle and classBookingTitle, to the FlexConfig table by
 * queuing them in onPreMigrate; rows already stored hold NULL in both afterwards.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class ClassScheduleTitleMigration extends AlterTableMigration<FlexConfig> {
    public ClassScheduleTitleMigration(Class<FlexConfig> table) { super(table);}

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "myClassScheduleTitle");
        addColumn(SQLiteType.TEXT, "classBookingTitle");
    }
}
