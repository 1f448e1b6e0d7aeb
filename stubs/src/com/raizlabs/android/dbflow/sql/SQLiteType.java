// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.SQLiteType (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.sql;

/** The SQLite column types a migration can add. */
public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB
}
