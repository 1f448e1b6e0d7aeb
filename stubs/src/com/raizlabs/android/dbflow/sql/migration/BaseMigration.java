// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.migration.BaseMigration (DBFlow is not served by Maven
// Central).
package com.raizlabs.android.dbflow.sql.migration;

/** A migration with empty before and after steps. */
public abstract class BaseMigration implements Migration {

    @Override
    public void onPreMigrate() {
    }

    @Override
    public void onPostMigrate() {
    }
}
