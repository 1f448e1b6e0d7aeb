package app.db.store;

/**
 * Names the app's database: FlowManager.getDatabase(AppDatabase.class) finds it, and it is stored as
 * AppDatabase.db. Its tables, version and migrations are registered by AppDatabaseAppDatabase_Database.
 */
public final class AppDatabase {

    private AppDatabase() {
    }
}
