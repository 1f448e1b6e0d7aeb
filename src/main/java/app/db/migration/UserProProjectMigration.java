/*
 * Adds the TEXT column proProject to the UserProfile table during a DBFlow alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserProProjectMigration extends AlterTableMigration<UserProfile> {

    public UserProProjectMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // This is the only column this step adds, and older rows hold NULL in it.
        addColumn(SQLiteType.TEXT, "proProject");
    }
}
