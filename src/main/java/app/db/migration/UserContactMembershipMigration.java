/*
 * Adds eight columns to the UserProfile table in one DBFlow alter-table migration: four contact
 * columns and four membership columns.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserContactMembershipMigration extends AlterTableMigration<UserProfile> {

    public UserContactMembershipMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // All contact columns are TEXT, including contactZip and contactPhone, so their values are
        // stored as strings rather than numbers.
        addColumn(SQLiteType.TEXT, "contactZip");
        addColumn(SQLiteType.TEXT, "contactPhone");
        addColumn(SQLiteType.TEXT, "contactWhatsapp");
        addColumn(SQLiteType.TEXT, "contactEmail");
        // membershipFree is TEXT and membershipStart is the only INTEGER column; every column
        // starts as NULL for existing rows.
        addColumn(SQLiteType.TEXT, "membershipTitle");
        addColumn(SQLiteType.TEXT, "membershipDescr");
        addColumn(SQLiteType.TEXT, "membershipFree");
        addColumn(SQLiteType.INTEGER, "membershipStart");
    }
}
