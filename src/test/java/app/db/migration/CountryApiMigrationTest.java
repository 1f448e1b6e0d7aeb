/*
 * Checks CountryApiMigration on a real SQLite file. The test writes a version-1 Country table
 * without the isApi column, holding one row. FlowManager then opens that file through a DBFlow
 * database of version 2, which runs the migration. It checks that the old row survives with isApi
 * false, and that a new row saved with isApi true is the only match when the new column is
 * queried.
 */
package app.db.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.CountryAdapter;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountryApiMigrationTest {

    /** A database of version 2 holding only the Country table, which CountryApiMigration brings to version 2. */
    public static final class CountryDatabase extends DatabaseDefinition {
        CountryDatabase(DatabaseHolder holder) {
            // Registers the Country model, so the database knows the Country table and its
            // columns.
            addModelAdapter(new CountryAdapter(this), holder);
            // Registered for version 2, so it runs when a file of version 1 is opened by this
            // version-2 database.
            addMigration(2, new CountryApiMigration(Country.class));
        }

        @Override public Class<?> getAssociatedDatabaseClassFile() { return CountryDatabase.class; }
        @Override public int getDatabaseVersion() { return 2; }
        @Override public boolean isForeignKeysSupported() { return false; }
        @Override public boolean backupEnabled() { return false; }
        @Override public boolean areConsistencyChecksEnabled() { return false; }
    }

    /**
     * FlowConfig gets this class and creates it; its constructor registers CountryDatabase with
     * the holder.
     */
    public static final class Holder extends DatabaseHolder {
        public Holder() {
            new CountryDatabase(this);
        }
    }

    @Test
    public void upgradeAddsIsApiAndKeepsTheOldRows() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("CountryDatabase.db");
        // Makes the databases directory so openOrCreateDatabase can create the file.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The old schema, without the isApi column that the migration adds.
        old.execSQL("CREATE TABLE `Country`(`code` TEXT, `name` TEXT, `country_project` TEXT, PRIMARY KEY(`code`))");
        old.execSQL("INSERT INTO `Country` VALUES ('DE', 'Germany', NULL)");
        // Version 1 is below the database's version 2, so the next open counts as an upgrade and
        // runs the migration.
        old.setVersion(1);
        // Closed so that DBFlow opens the same file by itself in the next step.
        old.close();

        FlowManager.init(FlowConfig.builder(context).addDatabaseHolder(Holder.class).build());
        Country germany = SQLite.select().from(Country.class).where(CountryAdapter.codeProperty.eq("DE")).querySingle();
        assertEquals("Germany", germany.name);
        // The row written before the migration reads isApi as false.
        assertFalse(germany.isApi);

        Country austria = new Country();
        austria.code = "AT";
        austria.name = "Austria";
        austria.isApi = true;
        FlowManager.getModelAdapter(Country.class).save(austria);
        // Germany's migrated row has isApi false, so the only match is the new Austria row.
        List<Country> forApi = SQLite.select().from(Country.class).where(CountryAdapter.isApiProperty.eq(true)).queryList();
        assertEquals(1, forApi.size());
        assertEquals("AT", forApi.get(0).code);
    }
}
