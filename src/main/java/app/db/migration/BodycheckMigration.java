/*
 * Extends the UserProfileAppearanceData table with a TEXT column bodycheckId and a REAL column
 * weight during a DBFlow alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileAppearanceData;

public class BodycheckMigration extends AlterTableMigration<UserProfileAppearanceData> {

    public BodycheckMigration(Class<UserProfileAppearanceData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // SQLite rejects adding a column that already exists, so the table must lack both names.
        addColumn(SQLiteType.TEXT, "bodycheckId");
        addColumn(SQLiteType.REAL, "weight");
    }
}
