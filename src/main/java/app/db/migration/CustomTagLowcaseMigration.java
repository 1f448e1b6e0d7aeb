/*
 * Adds the TEXT column tag_lowcase to the CustomTag table in a DBFlow alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CustomTag;

public class CustomTagLowcaseMigration extends AlterTableMigration<CustomTag> {

    public CustomTagLowcaseMigration(Class<CustomTag> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // This only adds the column and copies no values, so existing tags keep NULL there.
        addColumn(SQLiteType.TEXT, "tag_lowcase");
    }
}
