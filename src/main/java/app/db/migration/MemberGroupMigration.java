/*
 * Adds the INTEGER column enableMemeberGroup, spelled exactly as written here, to the ProjectData
 * table through an ALTER TABLE queued in onPreMigrate.
 */
package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class MemberGroupMigration extends AlterTableMigration<ProjectData> {
    public MemberGroupMigration(Class<ProjectData> table) { super(table); }

    @Override public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableMemeberGroup");
    }
}
