/*
 * Adds an INTEGER column, shareDataToGym, to the UserProfile table during a DBFlow migration. Rows
 * already stored read it as NULL until they are written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserProfileShareGymMigration extends AlterTableMigration<UserProfile> {

    public UserProfileShareGymMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "shareDataToGym");
    }
}
