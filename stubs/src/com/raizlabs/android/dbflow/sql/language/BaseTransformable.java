// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.BaseTransformable (DBFlow is not served by Maven
// Central).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** A statement on a table to which conditions and an order can be added, each giving a Where. */
public abstract class BaseTransformable<TModel> extends BaseModelQueriable<TModel> {

    protected BaseTransformable(Class<TModel> table) {
        super(table);
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }
}
