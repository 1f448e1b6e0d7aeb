/*
 * Maps Country objects to the `Country` SQLite table for DBFlow, using the text column code as
 * both primary key and cache key. The bind methods copy code, name, country_project and the isApi
 * flag into the insert, update and delete statements in the column order of the SQL strings below,
 * and loadFromCursor copies them back. Insert, save, update and load put the model into the
 * adapter's cache after the database call, while delete removes it first. The loader and list
 * saver factories return the cache-aware DBFlow variants. No cache size is set here, so the base
 * class value applies.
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

public final class CountryAdapter extends ModelAdapter<Country> {



  /**
   * The fields carry a Property suffix, but the column names are code, name, country_project and
   * isApi. Those column names are what getProperty and the SQL strings use.
   */
  public static final Property<String> codeProperty = new Property<String>(Country.class, "code");

  public static final Property<String> nameProperty = new Property<String>(Country.class, "name");

  public static final Property<String> countryProjectProperty = new Property<String>(Country.class, "country_project");

  public static final Property<Boolean> isApiProperty = new Property<Boolean>(Country.class, "isApi");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{codeProperty, nameProperty, countryProjectProperty, isApiProperty};

  public CountryAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Country> getModelClass() {
    return Country.class;
  }

  @Override
  public final String getTableName() {
    return "`Country`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // A bare name gets backticks added, so "code" and "`code`" both match. The Java field name
    // "codeProperty" is not a column and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`code`": {
        return codeProperty;
      }
      case "`name`": {
        return nameProperty;
      }
      case "`country_project`": {
        return countryProjectProperty;
      }
      case "`isApi`": {
        return isApiProperty;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Country model, int start) {
    // With start 0, code goes to placeholder 1 and isApi to 4, the order of
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.code);
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindStringOrNull(3 + start, model.country_project);
    // isApi is stored as 1 or 0 in its INTEGER column.
    statement.bindLong(4 + start, (model.isApi) ? 1: 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Country model) {
    statement.bindStringOrNull(1, model.code);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.country_project);
    statement.bindLong(4, (model.isApi) ? 1: 0);
    // Placeholder 5 is WHERE `code`=?, bound to the same model.code as the SET value. An update
    // therefore matches only the row already holding this code and cannot rename it.
    statement.bindStringOrNull(5, model.code);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Country model) {
    // Fills the one placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.code);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Country model) {
    values.put("`code`", model.code);
    values.put("`name`", model.name);
    values.put("`country_project`", model.country_project);
    values.put("`isApi`", (model.isApi) ? 1: 0);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Country model) {
    model.code = cursor.getStringOrDefault("code");
    model.name = cursor.getStringOrDefault("name");
    model.country_project = cursor.getStringOrDefault("country_project");
    // isApi is only assigned when the column is present and not NULL; otherwise the field keeps
    // its current value instead of becoming false.
    int index_isApi = cursor.getColumnIndex("isApi");
    if(index_isApi != -1  && !cursor.isNull(index_isApi)) {
      model.isApi = cursor.getBoolean(index_isApi);
    }

  }

  @Override
  public final boolean exists(Country model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Country.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Country model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Identity is code alone, so two Country objects with the same code but different names
    // address the same row.
    clause.and(codeProperty.eq(model.code));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // Changing a column here means changing the bind methods, loadFromCursor,
    // ALL_COLUMN_PROPERTIES and the other statements to the same order.
    return "CREATE TABLE IF NOT EXISTS `Country`(`code` TEXT, `name` TEXT, `country_project` TEXT, `isApi` INTEGER, PRIMARY KEY(`code`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
      return "UPDATE `Country` SET `code`=?,`name`=?,`country_project`=?,`isApi`=? WHERE `code`=?";
      }

  @Override
  public final String getCompiledStatementQuery() {
      return "INSERT INTO `Country`(`code`,`name`,`country_project`,`isApi`) VALUES (?,?,?,?)";
      }

  @Override
  public final String getDeleteStatementQuery() {
      return "DELETE FROM `Country` WHERE `code`=?";
      }

  @Override
  public final String[] createCachingColumns() {
      // The cache key is code, and both getCachingColumnValue methods must yield that value.
      return new String[]{"`code`"};
  }

  @Override
  public final Object getCachingColumnValueFromModel(Country model) {
    return model.code;
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // Finds the code column in the row and reads it as text to serve as the cache key.
    return cursor.getString(cursor.getColumnIndex("code"));
  }

  @Override
  public final Object getCachingId(Country model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final long insert(Country model) {
    // The model is cached under its code once the database insert returns, regardless of the
    // returned row id. save and update below follow the same order, regardless of their success
    // flag.
    final long id = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final long insert(Country model, DatabaseWrapper wrapper) {
    final long id = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final boolean save(Country model) {
    final boolean success = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean save(Country model, DatabaseWrapper wrapper) {
    final boolean success = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(Country model) {
    final boolean success = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(Country model, DatabaseWrapper wrapper) {
    final boolean success = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean delete(Country model) {
    // Removal from the cache comes before the database delete, so a failed delete still leaves the
    // entry out of the cache.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final boolean delete(Country model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final void load(Country model, DatabaseWrapper wrapper) {
    // After loading, the model instance is stored in the cache under its code.
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // Single and list loaders are the single-key cacheable variants, matching the one cache
    // column.
    return new SingleKeyCacheableModelLoader<>(getModelClass());
  }

  @Override
  protected CacheableListModelSaver<Country> createListModelSaver() {
    // List saves are wrapped in the cache-aware saver.
    return new CacheableListModelSaver<>(getModelSaver());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new SingleKeyCacheableListModelLoader<>(getModelClass());
  }

  @Override
  public final Country newInstance() {
    return new Country();
  }
}
