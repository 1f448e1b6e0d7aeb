// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.SQLOperator (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A condition of a WHERE clause. */
public interface SQLOperator {

    /** Appends the condition's SQL; text values go in as '?' with their text added to args. */
    void appendConditionToQuery(StringBuilder sql, List<String> args);
}
