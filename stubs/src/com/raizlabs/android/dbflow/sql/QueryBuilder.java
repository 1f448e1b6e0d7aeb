// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.QueryBuilder (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.sql;

/** Quoting of SQLite identifiers with backticks. */
public class QueryBuilder {

    /** Returns the name in backticks unless it is quoted already (or is "*"). */
    public static String quoteIfNeeded(String name) {
        if (name == null || name.equals("*") || (name.startsWith("`") && name.endsWith("`") && name.length() > 1)) {
            return name;
        }
        return "`" + name + "`";
    }

    /** Returns the name without surrounding backticks. */
    public static String stripQuotes(String name) {
        if (name != null && name.length() > 1 && name.startsWith("`") && name.endsWith("`")) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }
}
