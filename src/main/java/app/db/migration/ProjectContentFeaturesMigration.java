package app.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectContentFeaturesMigration extends AlterTableMigration<ProjectData> {
    public ProjectContentFeaturesMigration(Class<ProjectData> table) { super(table); }

    /**
     * Queues all twelve ALTER TABLE statements for ProjectData in one migration. Existing rows
     * read NULL for each new column until they are rewritten. SQLite rejects adding a column name
     * that already exists, so these names must not appear in any other ProjectData migration.
     */
    @Override public void onPreMigrate() {
        // 1. Class Scheduler Content type
        addColumn(SQLiteType.TEXT, "classScheduleContentType");
        // 2. Magazine Content type
        addColumn(SQLiteType.TEXT, "magazineContentType");
        // 3. Exercise Content type
        addColumn(SQLiteType.TEXT, "exercisesContentType");
        // 4. Video Content type
        addColumn(SQLiteType.TEXT, "videosTutorialsContentType");
        // 5. Virtual Coah enabled
        addColumn(SQLiteType.INTEGER, "enableVirtualCoach");
        // 6. Appointment enabled
        addColumn(SQLiteType.INTEGER, "enableAppointment");
        // 7. BodyScanIQ enabled
        addColumn(SQLiteType.INTEGER, "enableBodyScanIQ");
        // 8. ShowPoiCheckins enabled
        addColumn(SQLiteType.INTEGER, "enableShowPoiCheckins");
        // 9. LUCI enabled
        addColumn(SQLiteType.INTEGER, "enableLuci");
        // 10. Photo stream enabled
        addColumn(SQLiteType.INTEGER, "enablePhotoStream");
        // 11. eSolution Booking enabled
        addColumn(SQLiteType.INTEGER, "enableEsolutionBooking");
        // 12. eSolution Appointments enabled
        addColumn(SQLiteType.INTEGER, "enableEsolutionAppt");
    }
}
