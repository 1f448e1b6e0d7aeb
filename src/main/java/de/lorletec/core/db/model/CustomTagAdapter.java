/*
 * Maps CustomTag objects to the CustomTag SQLite table for DBFlow and keeps a model cache, keyed
 * by the id column, in step with writes. The static Property fields name the six text columns, and
 * the bind methods fill the insert, update and delete statements in the same column order as the
 * SQL strings below. loadFromCursor reads rows back by column name. Each insert, save, update and
 * load lets the base class do the database work and then puts the model into the cache, while both
 * delete overloads evict the cached entry first. The list and single loaders and the list saver
 * are the cacheable variants, so bulk reads and writes use the same cache.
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

public final class CustomTagAdapter extends ModelAdapter<CustomTag> {
    public final static Property<String> ID = new Property(CustomTag.class, "id");
    public final static Property<String> REF_ID = new Property(CustomTag.class, "refId");
    public final static Property<String> TAG = new Property(CustomTag.class, "tag");
    public final static Property<String> TAG_LOWCASE = new Property(CustomTag.class, "tag_lowcase");
    public final static Property<String> CATEGORY = new Property(CustomTag.class, "category");
    public final static Property<String> SUB_CATEGORY = new Property(CustomTag.class, "sub_category");
    /**
     * Order matches the column lists in the creation and insert SQL; getAllColumnProperties hands
     * out this same array, so changing an element affects every caller.
     */
    public final static IProperty[] ALL_COLUMNS = new IProperty[]{ID, REF_ID, TAG, TAG_LOWCASE, CATEGORY, SUB_CATEGORY};

    public CustomTagAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Switches on the model cache that the overridden write methods and the cacheable loaders
     * depend on.
     */
    public final boolean cachingEnabled() {
        return true;
    }

    /**
     * The id is the only placeholder in the delete query, so it always goes to index 1.
     */
    public final void bindToDeleteStatement(DatabaseStatement paramDatabaseStatement, CustomTag paramCustomTag) {
        paramDatabaseStatement.bindStringOrNull(1, paramCustomTag.id);
    }

    /**
     * paramInt shifts every index so these values can follow earlier placeholders: with an offset
     * of 0, id binds to 1 and sub_category to 6; with 2, they bind to 3 and 8.
     */
    public final void bindToInsertStatement(DatabaseStatement paramDatabaseStatement, CustomTag paramCustomTag, int paramInt) {
        paramDatabaseStatement.bindStringOrNull(1 + paramInt, paramCustomTag.id);
        paramDatabaseStatement.bindStringOrNull(paramInt + 2, paramCustomTag.refId);
        paramDatabaseStatement.bindStringOrNull(paramInt + 3, paramCustomTag.tag);
        paramDatabaseStatement.bindStringOrNull(paramInt + 4, paramCustomTag.tag_lowcase);
        paramDatabaseStatement.bindStringOrNull(paramInt + 5, paramCustomTag.category);
        paramDatabaseStatement.bindStringOrNull(paramInt + 6, paramCustomTag.sub_category);
    }

    /**
     * Keys carry the same backticks as the column names in the SQL strings.
     */
    public final void bindToInsertValues(ContentValues paramContentValues, CustomTag paramCustomTag) {
        paramContentValues.put("`id`", paramCustomTag.id);
        paramContentValues.put("`refId`", paramCustomTag.refId);
        paramContentValues.put("`tag`", paramCustomTag.tag);
        paramContentValues.put("`tag_lowcase`", paramCustomTag.tag_lowcase);
        paramContentValues.put("`category`", paramCustomTag.category);
        paramContentValues.put("`sub_category`", paramCustomTag.sub_category);
    }

    /**
     * Indexes 1 to 6 fill the SET list and index 7 the WHERE clause; both take the current id, so
     * a row is found only by the id it already has, and its key is rewritten to the same value.
     */
    public final void bindToUpdateStatement(DatabaseStatement paramDatabaseStatement, CustomTag paramCustomTag) {
        paramDatabaseStatement.bindStringOrNull(1, paramCustomTag.id);
        paramDatabaseStatement.bindStringOrNull(2, paramCustomTag.refId);
        paramDatabaseStatement.bindStringOrNull(3, paramCustomTag.tag);
        paramDatabaseStatement.bindStringOrNull(4, paramCustomTag.tag_lowcase);
        paramDatabaseStatement.bindStringOrNull(5, paramCustomTag.category);
        paramDatabaseStatement.bindStringOrNull(6, paramCustomTag.sub_category);
        paramDatabaseStatement.bindStringOrNull(7, paramCustomTag.id);
    }

    /**
     * Wraps the normal saver so that saving a list goes through the caching saver as well.
     */
    protected CacheableListModelSaver<CustomTag> createListModelSaver() {
        return new CacheableListModelSaver(getModelSaver());
    }

    /**
     * Cacheable loaders use the single id column from each row to look for an already cached model
     * before building a new one.
     */
    public final ListModelLoader createListModelLoader() {
        return new SingleKeyCacheableListModelLoader(getModelClass());
    }

    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader(getModelClass());
    }

    /**
     * The cache entry is removed before the base delete runs, so it is gone even when that delete
     * returns false.
     */
    public final boolean delete(CustomTag paramCustomTag) {
        getModelCache().removeModel(getCachingId(paramCustomTag));
        return super.delete(paramCustomTag);
    }

    public final boolean delete(CustomTag paramCustomTag, DatabaseWrapper paramDatabaseWrapper) {
        getModelCache().removeModel(getCachingId(paramCustomTag));
        return super.delete(paramCustomTag, paramDatabaseWrapper);
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMNS;
    }

    /**
     * Reads the id column by name; this is the value the cacheable loaders use to find a cached
     * model for a row.
     */
    public final Object getCachingColumnValueFromCursor(FlowCursor paramFlowCursor) {
        return paramFlowCursor.getString(paramFlowCursor.getColumnIndex("id"));
    }

    /**
     * getCachingId forwards here, so the cache key is always the id field as it stands, null
     * included.
     */
    public final Object getCachingColumnValueFromModel(CustomTag paramCustomTag) {
        return paramCustomTag.id;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CustomTag`(`id`,`refId`,`tag`,`tag_lowcase`,`category`,`sub_category`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * id is the primary key and every column is TEXT; IF NOT EXISTS leaves an existing table as it
     * is.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `CustomTag`(`id` TEXT, `refId` TEXT, `tag` TEXT, `tag_lowcase` TEXT, `category` TEXT, `sub_category` TEXT, PRIMARY KEY(`id`))";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CustomTag` WHERE `id`=?";
    }

    public final Class<CustomTag> getModelClass() {
        return CustomTag.class;
    }

    /**
     * quoteIfNeeded wraps a bare name in backticks before matching, so both tag and `tag` return
     * TAG; any other name throws IllegalArgumentException.
     */
    public final Property getProperty(String paramString) {
        switch (QueryBuilder.quoteIfNeeded(paramString)) {
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            case "`tag_lowcase`":
                return TAG_LOWCASE;
            case "`tag`":
                return TAG;
            case "`category`":
                return CATEGORY;
            case "`refId`":
                return REF_ID;
            case "`id`":
                return ID;
            case "`sub_category`":
                return SUB_CATEGORY;
        }
    }

    public final String getTableName() {
        return "`CustomTag`";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `CustomTag` SET `id`=?,`refId`=?,`tag`=?,`tag_lowcase`=?,`category`=?,`sub_category`=? WHERE `id`=?";
    }

    /**
     * Counts the rows that match the primary clause, and hasData reports whether that query found
     * a match.
     */
    public final boolean exists(CustomTag paramCustomTag, DatabaseWrapper paramDatabaseWrapper) {
        return SQLite.selectCountOf(new IProperty[0]).from(CustomTag.class).where(getPrimaryConditionClause(paramCustomTag)).hasData(paramDatabaseWrapper);
    }

    public final Object getCachingId(CustomTag paramCustomTag) {
        return getCachingColumnValueFromModel(paramCustomTag);
    }

    /**
     * The clause holds a single condition, the id column equal to the model's id.
     */
    public final OperatorGroup getPrimaryConditionClause(CustomTag paramCustomTag) {
        OperatorGroup localOperatorGroup = OperatorGroup.clause();
        localOperatorGroup.and(ID.eq(paramCustomTag.id));
        return localOperatorGroup;
    }

    /**
     * The model is cached after the base insert returns, and that insert's result is passed back
     * unchanged.
     */
    public final long insert(CustomTag paramCustomTag) {
        long l = super.insert(paramCustomTag);
        getModelCache().addModel(getCachingId(paramCustomTag), paramCustomTag);
        return l;
    }

    public final long insert(CustomTag paramCustomTag, DatabaseWrapper paramDatabaseWrapper) {
        long l = super.insert(paramCustomTag, paramDatabaseWrapper);
        getModelCache().addModel(getCachingId(paramCustomTag), paramCustomTag);
        return l;
    }

    /**
     * After the base class refreshes the fields from the database, the refreshed object is stored
     * in the cache under its id.
     */
    public final void load(CustomTag paramCustomTag, DatabaseWrapper paramDatabaseWrapper) {
        super.load(paramCustomTag, paramDatabaseWrapper);
        getModelCache().addModel(getCachingId(paramCustomTag), paramCustomTag);
    }

    /**
     * Each column is looked up by name, so the cursor's column order does not matter.
     */
    public final void loadFromCursor(FlowCursor paramFlowCursor, CustomTag paramCustomTag) {
        paramCustomTag.id = paramFlowCursor.getStringOrDefault("id");
        paramCustomTag.refId = paramFlowCursor.getStringOrDefault("refId");
        paramCustomTag.tag = paramFlowCursor.getStringOrDefault("tag");
        paramCustomTag.tag_lowcase = paramFlowCursor.getStringOrDefault("tag_lowcase");
        paramCustomTag.category = paramFlowCursor.getStringOrDefault("category");
        paramCustomTag.sub_category = paramFlowCursor.getStringOrDefault("sub_category");
    }

    public final CustomTag newInstance() {
        return new CustomTag();
    }

    /**
     * The cache is refreshed after the base save, the same way as for insert and update.
     */
    public final boolean save(CustomTag paramCustomTag) {
        boolean bool = super.save(paramCustomTag);
        getModelCache().addModel(getCachingId(paramCustomTag), paramCustomTag);
        return bool;
    }

    public final boolean save(CustomTag paramCustomTag, DatabaseWrapper paramDatabaseWrapper) {
        boolean bool = super.save(paramCustomTag, paramDatabaseWrapper);
        getModelCache().addModel(getCachingId(paramCustomTag), paramCustomTag);
        return bool;
    }

    /**
     * Both update overloads cache the model after the base update, whatever boolean that update
     * returns.
     */
    public final boolean update(CustomTag paramCustomTag) {
        boolean bool = super.update(paramCustomTag);
        getModelCache().addModel(getCachingId(paramCustomTag), paramCustomTag);
        return bool;
    }

    public final boolean update(CustomTag paramCustomTag, DatabaseWrapper paramDatabaseWrapper) {
        boolean bool = super.update(paramCustomTag, paramDatabaseWrapper);
        getModelCache().addModel(getCachingId(paramCustomTag), paramCustomTag);
        return bool;
    }
}
