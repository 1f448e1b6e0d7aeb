// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.Delete (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.sql.language;

/** "DELETE FROM table", and the deletion of all rows of whole tables. */
public class Delete {

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>("DELETE", false, table);
    }

    /** Deletes every row of the table, now, on the calling thread. */
    public static <TModel> void table(Class<TModel> table) {
        new Delete().from(table).executeUpdateDelete();
    }

    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            table(table);
        }
    }
}
