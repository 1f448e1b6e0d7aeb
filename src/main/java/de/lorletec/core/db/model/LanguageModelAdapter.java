/*
 * Maps LanguageModel objects to the LanguageModel table, which has the two TEXT columns code and
 * name. code is the primary key and also the cache key. The insert, update and delete SQL, the
 * statement binders and the cursor reader all refer to the columns by these names. Caching is
 * switched on: save, insert, update and load put the instance into the model cache under its code
 * after calling the base class, and delete removes the entry first. The single-key cacheable
 * loaders suit a cache that is keyed by the one code column.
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

public final class LanguageModelAdapter extends ModelAdapter<LanguageModel> {
    /**
     * The key column. It is used for row lookup in getPrimaryConditionClause and as the cache key.
     */
    public static final Property<String> codeProperty = new Property<>(LanguageModel.class, "code");
    /**
     * An ordinary column. It is neither part of the key nor the cache id.
     */
    public static final Property<String> nameProperty = new Property<>(LanguageModel.class, "name");
    /**
     * The order code then name matches the placeholders in getCompiledStatementQuery and the bind
     * order in bindToInsertStatement.
     */
    public static final IProperty[] allColumns = new IProperty[]{codeProperty, nameProperty};

    public LanguageModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Property getProperty(String columnName) {
        // Adds backticks when they are missing, so code and `code` both match the quoted cases.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`code`": {
                return codeProperty;
            }
            case "`name`": {
                return nameProperty;
            }
            default: {
                // A name outside code and name does not belong to this table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor flowCursor) {
        // Reads the cache key of a cursor row from the code column, the same value
        // getCachingColumnValueFromModel takes from an object.
        return flowCursor.getString(flowCursor.getColumnIndex("code"));
    }

    @Override
    public final boolean cachingEnabled() {
        // Turns on the model cache that the overrides below write to and remove from.
        return true;
    }

    @Override
    protected CacheableListModelSaver<LanguageModel> createListModelSaver() {
        // Wraps the single-model saver so list saves use the same cache-aware path.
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
        // Only code is listed, so name plays no part in the cache identity.
        return new String[]{"`code`"};
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, LanguageModel languageModel, int position) {
        // The offset shifts both indexes. With position 0, code goes to ?1 and name to ?2; with
        // position 2, they go to ?3 and ?4.
        databaseStatement.bindStringOrNull(1 + position, languageModel.code);
        databaseStatement.bindStringOrNull(2 + position, languageModel.name);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, LanguageModel languageModel) {
        // Keys are the backtick-quoted column names, which is the form getProperty normalizes to.
        contentValues.put("`code`", languageModel.code);
        contentValues.put("`name`", languageModel.name);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, LanguageModel languageModel) {
        // Indexes follow getUpdateStatementQuery: ?1 and ?2 are the SET values and ?3 is the WHERE
        // key.
        databaseStatement.bindStringOrNull(1, languageModel.code);
        databaseStatement.bindStringOrNull(2, languageModel.name);
        // The WHERE placeholder also gets the current code, so the row found is the one whose code
        // equals the instance's present code. For code "de" this runs SET `code`='de',`name`=…
        // WHERE `code`='de'.
        databaseStatement.bindStringOrNull(3, languageModel.code);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, LanguageModel languageModel) {
        // The delete finds its row by code alone, so name is not bound.
        databaseStatement.bindStringOrNull(1, languageModel.code);
    }

    @Override
    public final boolean exists(LanguageModel languageModel, DatabaseWrapper databaseWrapper) {
        // Counts rows that match the code clause, and returns true when one is present.
        return SQLite.selectCountOf().from(LanguageModel.class).where(getPrimaryConditionClause(languageModel)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LanguageModel languageModel) {
        OperatorGroup clause = OperatorGroup.clause();
        // One equality on code identifies a row, because code is the sole primary key.
        clause.and(codeProperty.eq(languageModel.code));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, LanguageModel languageModel) {
        // Each field falls back to the cursor's default when its column gives no value.
        languageModel.code = flowCursor.getStringOrDefault("code");
        languageModel.name = flowCursor.getStringOrDefault("name");
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumns;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `LanguageModel`(`code`,`name`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The primary key is on code, so two instances with the same code conflict on insert,
        // while duplicate names are allowed.
        return "CREATE TABLE IF NOT EXISTS `LanguageModel`(`code` TEXT, `name` TEXT, PRIMARY KEY(`code`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LanguageModel` WHERE `code`=?";
    }

    @Override
    public final Class<LanguageModel> getModelClass() {
        return LanguageModel.class;
    }

    @Override
    public final String getTableName() {
        return "`LanguageModel`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // code appears both in SET and in WHERE, which is why bindToUpdateStatement binds it
        // twice.
        return "UPDATE `LanguageModel` SET `code`=?,`name`=? WHERE `code`=?";
    }

    @Override
    public final Object getCachingColumnValueFromModel(LanguageModel languageModel) {
        return languageModel.code;
    }

    @Override
    public final Object getCachingId(LanguageModel languageModel) {
        // The cache id is the code, so instances with equal codes share one cache slot.
        return getCachingColumnValueFromModel(languageModel);
    }

    @Override
    public final LanguageModel newInstance() {
        return new LanguageModel();
    }

    @Override
    public final boolean save(LanguageModel languageModel) {
        // Caches the instance after the save whether val is true or false.
        boolean val = super.save(languageModel);
        getModelCache().addModel(getCachingId(languageModel), languageModel);
        return val;
    }

    @Override
    public final boolean save(LanguageModel languageModel, DatabaseWrapper databaseWrapper) {
        boolean val = super.save(languageModel, databaseWrapper);
        getModelCache().addModel(getCachingId(languageModel), languageModel);
        return val;
    }

    @Override
    public final long insert(LanguageModel languageModel) {
        // val is the base class's insert result. The instance is cached regardless of its value.
        long val = super.insert(languageModel);
        getModelCache().addModel(getCachingId(languageModel), languageModel);
        return val;
    }

    @Override
    public final long insert(LanguageModel languageModel, DatabaseWrapper databaseWrapper) {
        long val = super.insert(languageModel, databaseWrapper);
        getModelCache().addModel(getCachingId(languageModel), languageModel);
        return val;
    }

    @Override
    public final boolean update(LanguageModel languageModel) {
        // Caching after the update keeps the cache holding this instance, with its new name, under
        // its code.
        boolean val = super.update(languageModel);
        getModelCache().addModel(getCachingId(languageModel), languageModel);
        return val;
    }

    @Override
    public final boolean update(LanguageModel languageModel, DatabaseWrapper databaseWrapper) {
        boolean val = super.update(languageModel, databaseWrapper);
        getModelCache().addModel(getCachingId(languageModel), languageModel);
        return val;
    }

    @Override
    public final boolean delete(LanguageModel languageModel) {
        // The cache entry is removed before the delete, so it is gone even when the delete reports
        // false.
        getModelCache().removeModel(getCachingId(languageModel));
        return super.delete(languageModel);
    }

    @Override
    public final boolean delete(LanguageModel languageModel, DatabaseWrapper databaseWrapper) {
        getModelCache().removeModel(getCachingId(languageModel));
        return super.delete(languageModel, databaseWrapper);
    }

    @Override
    public final void load(LanguageModel languageModel, DatabaseWrapper databaseWrapper) {
        // The cache is filled after super.load, so the key comes from the freshly loaded code.
        super.load(languageModel, databaseWrapper);
        getModelCache().addModel(getCachingId(languageModel), languageModel);
    }
}
