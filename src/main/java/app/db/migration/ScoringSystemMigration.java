/*
 * Adds the INTEGER column showScoringSystem to the FlexConfig table via an ALTER TABLE queued in
 * onPreMigrate; rows written earlier read NULL in it.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.FlexConfig;

public class ScoringSystemMigration extends AlterTableMigration<FlexConfig> {
    public ScoringSystemMigration(Class<FlexConfig> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "showScoringSystem");
    }
}
