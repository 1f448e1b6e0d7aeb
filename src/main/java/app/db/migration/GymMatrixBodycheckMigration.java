/*
 * Adds one INTEGER column, disable_matrix_for_bodycheck_results, to the FlexConfig table during a
 * DBFlow migration. Rows already present read it as NULL until they are updated.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class GymMatrixBodycheckMigration extends AlterTableMigration<FlexConfig> {

    public GymMatrixBodycheckMigration(Class<FlexConfig> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "disable_matrix_for_bodycheck_results");
    }
}
