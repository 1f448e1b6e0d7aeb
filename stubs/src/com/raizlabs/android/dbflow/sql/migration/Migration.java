// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.migration.Migration (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** One step of a database upgrade: onPreMigrate, then migrate inside the upgrade's transaction, then onPostMigrate. */
public interface Migration {

    void onPreMigrate();

    void migrate(DatabaseWrapper database);

    void onPostMigrate();
}
