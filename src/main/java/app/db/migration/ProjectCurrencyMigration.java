/*
 * Adds five columns to the ProjectData table in a DBFlow alter-table migration: TEXT columns
 * currency, currency_position, price_separator and separator_before_decimal, and the INTEGER
 * column passport_number_mandatory.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectCurrencyMigration extends AlterTableMigration<ProjectData> {

    public ProjectCurrencyMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The columns are queued in this order, and existing rows get NULL in all five.
        addColumn(SQLiteType.TEXT, "currency");
        addColumn(SQLiteType.TEXT, "currency_position");
        addColumn(SQLiteType.TEXT, "price_separator");
        addColumn(SQLiteType.TEXT, "separator_before_decimal");
        addColumn(SQLiteType.INTEGER, "passport_number_mandatory");
    }
}
