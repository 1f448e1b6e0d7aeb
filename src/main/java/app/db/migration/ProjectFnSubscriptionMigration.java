/*
 * Adds three INTEGER columns, enableFNSubscription, enableFNSubscriptionFree and enableMagicline,
 * to the ProjectData table in one DBFlow alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectFnSubscriptionMigration extends AlterTableMigration<ProjectData> {

    public ProjectFnSubscriptionMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The third column does not share the FN prefix, but it is added in the same step.
        addColumn(SQLiteType.INTEGER, "enableFNSubscription");
        addColumn(SQLiteType.INTEGER, "enableFNSubscriptionFree");
        addColumn(SQLiteType.INTEGER, "enableMagicline");
    }
}
