/*
 * Adds six INTEGER columns to the FlexConfig table in a DBFlow alter-table migration: three
 * prefixed newsHome and three prefixed newsNews.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class NewsHomeFlagsMigration extends AlterTableMigration<FlexConfig> {

    public NewsHomeFlagsMigration(Class<FlexConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The newsHome and newsNews groups share the suffixes AppsProject, SubSubProject and Poi,
        // with one column of each suffix per group.
        addColumn(SQLiteType.INTEGER, "newsHomeAppsProject");
        addColumn(SQLiteType.INTEGER, "newsHomeSubSubProject");
        addColumn(SQLiteType.INTEGER, "newsHomePoi");
        addColumn(SQLiteType.INTEGER, "newsNewsAppsProject");
        addColumn(SQLiteType.INTEGER, "newsNewsSubSubProject");
        addColumn(SQLiteType.INTEGER, "newsNewsPoi");
    }
}
