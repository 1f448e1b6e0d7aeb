/*
 * Adds an INTEGER column hide to the CategoryDB table through a DBFlow alter-table migration.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CategoryDB;

public class CategoryHideMigration extends AlterTableMigration<CategoryDB> {

    public CategoryHideMigration(Class<CategoryDB> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Existing category rows hold NULL in hide, as no default is declared.
        addColumn(SQLiteType.INTEGER, "hide");
    }
}
