/*
 * Maps ValueModel objects to the VacationDestinations table. The model's value field is stored in
 * a TEXT column named title, which is also the primary key. The SQL strings, statement binders and
 * cursor reader all translate between value and title. Unlike the other adapters, this one
 * overrides none of the caching methods, so save, insert, update, delete and load run only the
 * base class behavior.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class VacationDestinationAdapter extends ModelAdapter<ValueModel> {
    /**
     * The column is called title even though the Java field it carries is ValueModel.value.
     */
    public static final Property<String> titleProperty = new Property<String>(ValueModel.class, "title");
    /**
     * The single entry matches the one placeholder of getCompiledStatementQuery.
     */
    public static final IProperty[] allColumns = new IProperty[]{titleProperty};

    public VacationDestinationAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quotes the name when needed, so title and `title` both resolve. A name such as value
        // does not resolve, because it is the Java field and not a column.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`title`": {
                return titleProperty;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ValueModel valueModel, int position) {
        // With position 0, value binds to the first ?. A nonzero position moves it further into a
        // larger statement.
        databaseStatement.bindStringOrNull(1 + position, valueModel.value);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, ValueModel valueModel) {
        // The field value is written under the column key `title`.
        contentValues.put("`title`", valueModel.value);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ValueModel valueModel) {
        // The SET and WHERE placeholders both get value, so the update matches the row that
        // already holds this title.
        databaseStatement.bindStringOrNull(1, valueModel.value);
        databaseStatement.bindStringOrNull(2, valueModel.value);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ValueModel valueModel) {
        // The only placeholder is the key in the WHERE clause of getDeleteStatementQuery.
        databaseStatement.bindStringOrNull(1, valueModel.value);
    }

    @Override
    public final boolean exists(ValueModel valueModel, DatabaseWrapper databaseWrapper) {
        // Counts rows whose title equals the model's value, and returns true when one exists.
        return SQLite.selectCountOf().from(ValueModel.class).where(getPrimaryConditionClause(valueModel)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ValueModel valueModel) {
        OperatorGroup clause = OperatorGroup.clause();
        // value stands for the title column here, because it is the sole primary key.
        clause.and(titleProperty.eq(valueModel.value));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, ValueModel valueModel) {
        // Reads the title column back into value, with the cursor's default when no value is
        // present.
        valueModel.value = flowCursor.getStringOrDefault("title");
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumns;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `VacationDestinations`(`title`) VALUES (?)";
    }

    @Override
    public final String getCreationQuery() {
        // title is the primary key, so each value can appear in only one row.
        return "CREATE TABLE IF NOT EXISTS `VacationDestinations`(`title` TEXT, PRIMARY KEY(`title`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `VacationDestinations` WHERE `title`=?";
    }

    @Override
    public final Class<ValueModel> getModelClass() {
        return ValueModel.class;
    }

    @Override
    public final String getTableName() {
        return "`VacationDestinations`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `VacationDestinations` SET `title`=? WHERE `title`=?";
    }

    @Override
    public final ValueModel newInstance() {
        return new ValueModel();
    }
}
