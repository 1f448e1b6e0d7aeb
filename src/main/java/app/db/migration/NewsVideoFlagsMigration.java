/*
 * Adds ten INTEGER columns to the FlexConfig table in a DBFlow alter-table migration: five with
 * the newsHome prefix and five with newsNews.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class NewsVideoFlagsMigration extends AlterTableMigration<FlexConfig> {

    public NewsVideoFlagsMigration(Class<FlexConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The newsHome group covers VideoTutorials, RalveVex and DepartmentsNews, plus FN variants
        // of the first two.
        addColumn(SQLiteType.INTEGER, "newsHomeVideoTutorials");
        addColumn(SQLiteType.INTEGER, "newsHomeVideoTutorialsFN");
        addColumn(SQLiteType.INTEGER, "newsHomeRalveVex");
        addColumn(SQLiteType.INTEGER, "newsHomeRalveVexFN");
        addColumn(SQLiteType.INTEGER, "newsHomeDepartmentsNews");

        // The newsNews group repeats the same five suffixes in the same order; all ten columns are
        // added in one migration, and old rows hold NULL in each.
        addColumn(SQLiteType.INTEGER, "newsNewsVideoTutorials");
        addColumn(SQLiteType.INTEGER, "newsNewsVideoTutorialsFN");
        addColumn(SQLiteType.INTEGER, "newsNewsRalveVex");
        addColumn(SQLiteType.INTEGER, "newsNewsRalveVexFN");
        addColumn(SQLiteType.INTEGER, "newsNewsDepartmentsNews");
    }
}
