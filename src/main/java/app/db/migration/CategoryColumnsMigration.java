/*
 * Adds five columns to the CategoryDB table during a DBFlow migration: poi_department and
 * child_ids as TEXT, and countChilds, countChildsCached and is_child as INTEGER. Existing rows
 * read NULL from each until they are written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CategoryDB;

public class CategoryColumnsMigration extends AlterTableMigration<CategoryDB> {

    public CategoryColumnsMigration(Class<CategoryDB> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "poi_department");
        addColumn(SQLiteType.TEXT, "child_ids");
        addColumn(SQLiteType.INTEGER, "countChilds");
        addColumn(SQLiteType.INTEGER, "countChildsCached");
        addColumn(SQLiteType.INTEGER, "is_child");
    }
}
