/*
 * Adds three TEXT columns, train2getherDescr, train2getherSports and train2getherPrefs, to the
 * CachedProfile table during a DBFlow migration. Existing rows read NULL from each until they are
 * written.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CachedProfile;

public class StudioTrain2getherMigration extends AlterTableMigration<CachedProfile> {

    public StudioTrain2getherMigration(Class<CachedProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "train2getherDescr");
        addColumn(SQLiteType.TEXT, "train2getherSports");
        addColumn(SQLiteType.TEXT, "train2getherPrefs");
    }
}
