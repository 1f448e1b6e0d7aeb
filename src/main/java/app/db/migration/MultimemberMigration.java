/*
 * Adds five columns to the UserProfile table: is_multimember, multi_limit and isMultimemberOwner
 * as INTEGER, and membershipId and multi_members as TEXT. They are queued in the listed order and
 * created when DBFlow runs the migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class MultimemberMigration extends AlterTableMigration<UserProfile> {

    public MultimemberMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "is_multimember");
        addColumn(SQLiteType.INTEGER, "multi_limit");

        addColumn(SQLiteType.INTEGER, "isMultimemberOwner");
        addColumn(SQLiteType.TEXT, "membershipId");
        addColumn(SQLiteType.TEXT, "multi_members");
    }
}
