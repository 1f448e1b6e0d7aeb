/*
 * Converts PoiSimple objects to and from rows of a three-column SQLite table for the DBFlow
 * framework. The columns are id, title and city, all TEXT, with id as the primary key. The
 * framework runs the SQL strings returned here and calls the bind methods to fill their ?
 * parameters, so each binder must follow the column order of its matching query. loadFromCursor
 * reads rows back by column name, and exists counts rows using the id condition that
 * getPrimaryConditionClause builds.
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

/**
 * Maps PoiSimple to the PoiSimple table, keyed by the text column id. No model cache is kept.
 */
public final class SimpleModelAdapter extends ModelAdapter<PoiSimple> {

    public static final Property<String> id = new Property<String>(PoiSimple.class, "id");

    public static final Property<String> title = new Property<String>(PoiSimple.class, "title");

    public static final Property<String> city = new Property<String>(PoiSimple.class, "city");

    /**
     * Order id, title, city matches the column order of the creation, insert and update SQL below;
     * getAllColumnProperties hands out this same array, not a copy.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, title, city};

    public SimpleModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<PoiSimple> getModelClass() {
        return PoiSimple.class;
    }

    @Override
    public final String getTableName() {
        return "`PoiSimple`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks to a bare name, so both "city" and "`city`" reach case
        // "`city`"; any other name, including a column of another table, throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`title`":
                return title;
            case "`city`":
                return city;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PoiSimple model, int start) {
        // With start 0 the values land at positions 1, 2 and 3, the three ? of
        // getCompiledStatementQuery; a start of 5 would put them at 6 to 8. Null strings are bound
        // as SQL NULL.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.title);
        statement.bindStringOrNull(3 + start, model.city);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PoiSimple model) {
        // Positions 1 to 3 fill the SET list of getUpdateStatementQuery in column order, id
        // included.
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.title);
        statement.bindStringOrNull(3, model.city);
        // Parameter 4 is the WHERE key.
        statement.bindStringOrNull(4, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PoiSimple model) {
        // The delete statement has a single parameter, the key, so only id is bound.
        statement.bindStringOrNull(1, model.id);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, PoiSimple model) {
        // Keys carry backticks, the same quoted form getProperty matches against.
        values.put("`id`", model.id);
        values.put("`title`", model.title);
        values.put("`city`", model.city);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PoiSimple model) {
        // Values are read by column name rather than position, so a cursor with reordered columns
        // still loads; an absent or NULL column leaves the field null.
        model.id = cursor.getStringOrDefault("id");
        model.title = cursor.getStringOrDefault("title");
        model.city = cursor.getStringOrDefault("city");
    }

    @Override
    public final boolean exists(PoiSimple model, DatabaseWrapper wrapper) {
        // Counts rows whose id equals model.id and reports whether that count finds a stored row
        // with this key.
        return SQLite.selectCountOf().from(PoiSimple.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PoiSimple model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS turns repeated creation into a no-op on an existing table; the key on id
        // is what the update, delete and exists lookups match on.
        return "CREATE TABLE IF NOT EXISTS `PoiSimple`(`id` TEXT, `title` TEXT, `city` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PoiSimple`(`id`,`title`,`city`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET list also rewrites id, and the same value is bound again as the WHERE parameter,
        // so the matched row keeps its key.
        return "UPDATE `PoiSimple` SET `id`=?,`title`=?,`city`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PoiSimple` WHERE `id`=?";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final PoiSimple newInstance() {
        return new PoiSimple();
    }
}
