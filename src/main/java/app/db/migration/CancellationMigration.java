/*
 * Extends the UserProfile table with three columns: cancellation_date and train2GetherCount as
 * INTEGER, and cancellation_request as TEXT. Each addColumn call queues one ALTER TABLE statement
 * for DBFlow to execute.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class CancellationMigration extends AlterTableMigration<UserProfile> {

    public CancellationMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "cancellation_date");
        addColumn(SQLiteType.INTEGER, "train2GetherCount");
        addColumn(SQLiteType.TEXT, "cancellation_request");
    }
}
