/*
 * Adds one INTEGER column, is_menstruation, to the UserProfileAppearanceData table during a DBFlow
 * migration. Rows already stored read it as NULL until they are written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileAppearanceData;

public class AppearanceMenstruationMigration extends AlterTableMigration<UserProfileAppearanceData> {

    public AppearanceMenstruationMigration(Class<UserProfileAppearanceData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "is_menstruation");
    }
}
