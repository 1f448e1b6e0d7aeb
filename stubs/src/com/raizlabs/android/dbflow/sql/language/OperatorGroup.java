// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.OperatorGroup (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/** Conditions joined by AND or OR, in parentheses when nested. */
public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> joins = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public static OperatorGroup clause(SQLOperator... conditions) {
        OperatorGroup group = new OperatorGroup();
        for (SQLOperator condition : conditions) {
            group.and(condition);
        }
        return group;
    }

    public OperatorGroup and(SQLOperator condition) {
        conditions.add(condition);
        joins.add(" AND ");
        return this;
    }

    public OperatorGroup or(SQLOperator condition) {
        conditions.add(condition);
        joins.add(" OR ");
        return this;
    }

    public boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<String> args) {
        sql.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) sql.append(joins.get(i));
            conditions.get(i).appendConditionToQuery(sql, args);
        }
        sql.append(')');
    }
}
