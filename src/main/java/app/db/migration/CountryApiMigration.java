/*
 * Adds an INTEGER column, isApi, to the Country table during a DBFlow migration. Existing rows
 * hold NULL there until they are written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.Country;

public class CountryApiMigration extends AlterTableMigration<Country> {

    public CountryApiMigration(Class<Country> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "isApi");
    }
}
