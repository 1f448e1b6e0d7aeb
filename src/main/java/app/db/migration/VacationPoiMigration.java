/*
 * Adds three TEXT columns, poi, poiTitle and title, to the table mapped by Vacation during a
 * DBFlow migration. They run in the listed order, and existing rows hold NULL in each until they
 * are written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.model.vacation.Vacation;

public class VacationPoiMigration extends AlterTableMigration<Vacation> {

    public VacationPoiMigration(Class<Vacation> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "poi");
        addColumn(SQLiteType.TEXT, "poiTitle");
        addColumn(SQLiteType.TEXT, "title");
    }
}
