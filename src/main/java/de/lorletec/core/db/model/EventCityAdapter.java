/*
 * Maps TextItem objects to the EventCity table, whose single TEXT column title is also its primary
 * key. The SQL strings, statement binders and cursor reader all use the same column, and its value
 * also serves as the cache key. Caching is switched on, so every save, insert, update and load
 * puts the instance into the model cache under its title once the database call returns. Deletes
 * remove the cache entry before the row is deleted. The list and single loaders are the single-key
 * cacheable kinds, which fits a cache keyed by one column.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class EventCityAdapter extends ModelAdapter<TextItem> {
    /**
     * The only column of the table. getPrimaryConditionClause, getProperty and allColumns all
     * refer to this one property.
     */
    public static final Property<String> titleProperty = new Property<String>(TextItem.class, "title");
    /**
     * Holds one entry, in the same order as the placeholders in getCompiledStatementQuery.
     */
    public static final IProperty[] allColumns = new IProperty[]{titleProperty};

    public EventCityAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor flowCursor) {
        // Builds the cache key for a cursor row from its title column. This is the same value
        // getCachingColumnValueFromModel returns for an object, so a loaded row and a saved
        // instance share one cache entry.
        return flowCursor.getString(flowCursor.getColumnIndex("title"));
    }

    @Override
    public final boolean cachingEnabled() {
        // Turns on the model cache that the save, insert, update, delete and load overrides below
        // write to and remove from.
        return true;
    }

    @Override
    protected CacheableListModelSaver<TextItem> createListModelSaver() {
        // Wraps the single-model saver so that list saves go through the same cache-aware saver as
        // single saves.
        return new CacheableListModelSaver<>(getModelSaver());
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        return new SingleKeyCacheableListModelLoader(getModelClass());
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader(getModelClass());
    }

    @Override
    public final String[] createCachingColumns() {
        // Names the one column the cache key is taken from. It must match the column read in
        // getCachingColumnValueFromCursor.
        return new String[]{"`title`"};
    }

    @Override
    public final Property getProperty(String columnName) {
        // Normalizes the name to backtick-quoted form, so both title and `title` reach the case
        // below.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`title`": {
                return titleProperty;
            }
            default: {
                // Any other name is not a column of this table, so the lookup fails rather than
                // returning a wrong property.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, TextItem textItem, int position) {
        // The offset lets the value land in a larger statement. With position 0, title binds to
        // the first ?; with position 3, it binds to the fourth.
        databaseStatement.bindStringOrNull(1 + position, textItem.title);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, TextItem textItem) {
        contentValues.put("`title`", textItem.title);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, TextItem textItem) {
        // Both placeholders get the same title. For title "Bonn" this runs SET `title`='Bonn'
        // WHERE `title`='Bonn', which matches the row that already has that title.
        databaseStatement.bindStringOrNull(1, textItem.title);
        databaseStatement.bindStringOrNull(2, textItem.title);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, TextItem textItem) {
        // Fills the single placeholder of getDeleteStatementQuery, so the row is found by its key.
        databaseStatement.bindStringOrNull(1, textItem.title);
    }

    @Override
    public final boolean exists(TextItem textItem, DatabaseWrapper databaseWrapper) {
        // Runs a count query filtered by the title clause, and returns true when a row with this
        // title is present.
        return SQLite.selectCountOf().from(TextItem.class).where(getPrimaryConditionClause(textItem)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(TextItem textItem) {
        OperatorGroup clause = OperatorGroup.clause();
        // The primary key is title alone, so one equality condition identifies the row.
        clause.and(titleProperty.eq(textItem.title));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, TextItem textItem) {
        // Copies the title column into the model, and falls back to the cursor's default when the
        // column gives no value.
        textItem.title = flowCursor.getStringOrDefault("title");
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumns;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `EventCity`(`title`) VALUES (?)";
    }

    @Override
    public final String getCreationQuery() {
        // Because title is the primary key, a second row with the same title conflicts on insert;
        // IF NOT EXISTS lets the statement run again on an existing database.
        return "CREATE TABLE IF NOT EXISTS `EventCity`(`title` TEXT, PRIMARY KEY(`title`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `EventCity` WHERE `title`=?";
    }

    @Override
    public final Class<TextItem> getModelClass() {
        return TextItem.class;
    }

    @Override
    public final String getTableName() {
        return "`EventCity`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `EventCity` SET `title`=? WHERE `title`=?";
    }

    @Override
    public final Object getCachingColumnValueFromModel(TextItem textItem) {
        return textItem.title;
    }

    @Override
    public final Object getCachingId(TextItem textItem) {
        // The cache id is the title itself, so two instances with equal titles share one cache
        // slot.
        return getCachingColumnValueFromModel(textItem);
    }

    @Override
    public final TextItem newInstance() {
        return new TextItem();
    }

    @Override
    public final boolean save(TextItem textItem) {
        // The instance is cached after the database call whatever val holds, so it is cached even
        // when the save reports false.
        boolean val = super.save(textItem);
        getModelCache().addModel(getCachingId(textItem), textItem);
        return val;
    }

    @Override
    public final boolean save(TextItem textItem, DatabaseWrapper databaseWrapper) {
        boolean val = super.save(textItem, databaseWrapper);
        getModelCache().addModel(getCachingId(textItem), textItem);
        return val;
    }

    @Override
    public final long insert(TextItem textItem) {
        long val = super.insert(textItem);
        getModelCache().addModel(getCachingId(textItem), textItem);
        return val;
    }

    @Override
    public final long insert(TextItem textItem, DatabaseWrapper databaseWrapper) {
        long val = super.insert(textItem, databaseWrapper);
        getModelCache().addModel(getCachingId(textItem), textItem);
        return val;
    }

    @Override
    public final boolean update(TextItem textItem) {
        boolean val = super.update(textItem);
        getModelCache().addModel(getCachingId(textItem), textItem);
        return val;
    }

    @Override
    public final boolean update(TextItem textItem, DatabaseWrapper databaseWrapper) {
        boolean val = super.update(textItem, databaseWrapper);
        getModelCache().addModel(getCachingId(textItem), textItem);
        return val;
    }

    @Override
    public final boolean delete(TextItem textItem) {
        // The cache entry is dropped first, so it is gone whether or not the row delete succeeds.
        getModelCache().removeModel(getCachingId(textItem));
        return super.delete(textItem);
    }

    @Override
    public final boolean delete(TextItem textItem, DatabaseWrapper databaseWrapper) {
        getModelCache().removeModel(getCachingId(textItem));
        return super.delete(textItem, databaseWrapper);
    }

    @Override
    public final void load(TextItem textItem, DatabaseWrapper databaseWrapper) {
        super.load(textItem, databaseWrapper);
        // The cache is filled only after super.load has populated the fields, so the key is read
        // from the loaded title.
        getModelCache().addModel(getCachingId(textItem), textItem);
    }
}
