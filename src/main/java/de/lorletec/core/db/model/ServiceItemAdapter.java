/*
 * Maps ServiceItem objects to and from the `ServiceItem` SQLite table for DBFlow, with `id` as the
 * primary key and the cache id. Five static properties name the columns. Their order (title,
 * description, id, imageUrl, selected) is shared by the create and insert SQL, allColumns and the
 * bind methods. The boolean selected is stored as INTEGER 1 or 0. Insert, save, update and load
 * call the base operation and then add the model to the cache by id, while deletes evict it from
 * the cache first.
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

public final class ServiceItemAdapter extends ModelAdapter<ServiceItem> {
  public static final Property<String> title
     = new Property<>(ServiceItem.class, "title");

  public static final Property<String> description
     = new Property<>(ServiceItem.class, "description");

  public static final Property<String> id
     = new Property<>(ServiceItem.class, "id");

  public static final Property<String> imageUrl
     = new Property<>(ServiceItem.class, "imageUrl");

  public static final Property<Boolean> selected
     = new Property<>(ServiceItem.class, "selected");

  /**
   * The order must match the INSERT column list and bind indexes 1 to 5; id is third, not first.
   */
  @SuppressWarnings("unchecked")
  public static final IProperty[] allColumns = new IProperty[]{title,description,id,imageUrl,selected};

  public ServiceItemAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ServiceItem> getModelClass() {
    return ServiceItem.class;
  }

  @Override
  public final String getTableName() {
    return "`ServiceItem`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backtick quoting lets "id" and "`id`" both resolve to the id property; any other spelling,
    // such as "imageURL", throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`title`": {
        return title;
      }
      case "`description`": {
        return description;
      }
      case "`id`": {
        return id;
      }
      case "`imageUrl`": {
        return imageUrl;
      }
      case "`selected`": {
        return selected;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // id is the primary key even though it is the third column.
    return "CREATE TABLE IF NOT EXISTS `ServiceItem`(`title` TEXT, `description` TEXT, `id` TEXT, `imageUrl` TEXT, `selected` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ServiceItem`(`title`,`description`,`id`,`imageUrl`,`selected`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The sixth placeholder is the WHERE id, so bindToUpdateStatement binds id twice, at indexes 3
    // and 6.
    return "UPDATE `ServiceItem` SET `title`=?,`description`=?,`id`=?,`imageUrl`=?,`selected`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ServiceItem` WHERE `id`=?";
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{"`id`"};
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumns;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ServiceItem model,
      int start) {
    // Shifted by start; with start 0, title binds to 1 and selected to 5. selected is written as 1
    // or 0 because SQLite has no boolean type.
    statement.bindStringOrNull(1 + start, model.title);
    statement.bindStringOrNull(2 + start, model.description);
    statement.bindStringOrNull(3 + start, model.id);
    statement.bindStringOrNull(4 + start, model.imageUrl);
    statement.bindLong(5 + start, model.selected ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ServiceItem model) {
    statement.bindStringOrNull(1, model.title);
    statement.bindStringOrNull(2, model.description);
    statement.bindStringOrNull(3, model.id);
    statement.bindStringOrNull(4, model.imageUrl);
    statement.bindLong(5, model.selected ? 1L : 0L);
    // Fills WHERE `id`=? so the row is found by its current id.
    statement.bindStringOrNull(6, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ServiceItem model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // Gives the cacheable loaders the raw id of the current row for their cache lookup.
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(ServiceItem model) {
    return model.id;
  }

  @Override
  public final Object getCachingId(ServiceItem model) {
    // Cache entries are keyed by id alone.
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final ServiceItem newInstance() {
    return new ServiceItem();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final OperatorGroup getPrimaryConditionClause(ServiceItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on id only, the same column used by the update and delete WHERE clauses.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  protected CacheableListModelSaver<ServiceItem> createListModelSaver() {
    // Wraps the base saver so that list saves also refresh the model cache.
    return new CacheableListModelSaver<>(getModelSaver());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ServiceItem model) {
    values.put("`title`", model.title);
    values.put("`description`", model.description);
    values.put("`id`", model.id);
    values.put("`imageUrl`", model.imageUrl);
    // Booleans are stored as 1 or 0, matching the statement binds.
    values.put("`selected`", model.selected ? 1 : 0);
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // Both loaders look up the model cache by id before building new instances.
    return new SingleKeyCacheableModelLoader<>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new SingleKeyCacheableListModelLoader<>(getModelClass());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ServiceItem model) {
    model.title = cursor.getStringOrDefault("title");
    model.description = cursor.getStringOrDefault("description");
    model.id = cursor.getStringOrDefault("id");
    model.imageUrl = cursor.getStringOrDefault("imageUrl");
    // If selected is absent or NULL, the branch is skipped and model.selected keeps whatever value
    // the object already held instead of being reset.
    int index_selected = cursor.getColumnIndex("selected");
    if(index_selected != -1 && !cursor.isNull(index_selected)) {
      model.selected = cursor.getBoolean(index_selected);
    }
  }

  @Override
  public final boolean delete(ServiceItem model) {
    // The entry is evicted by id before the base delete runs; the wrapper variant below follows
    // the same order.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final boolean delete(ServiceItem model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final boolean exists(ServiceItem model, DatabaseWrapper wrapper) {
    // Counts rows with the model's id through the given wrapper; the model cache plays no part in
    // this check.
    return SQLite.selectCountOf().from(ServiceItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final long insert(ServiceItem model) {
    // The model is cached by id only after the base insert returns; the wrapper variant does the
    // same.
    long insert = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return insert;
  }

  @Override
  public final long insert(ServiceItem model, DatabaseWrapper wrapper) {
    long insert = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return insert;
  }

  @Override
  public final void load(ServiceItem model, DatabaseWrapper wrapper) {
    // After the base load refills this object's fields, this same object is cached under its id.
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final boolean save(ServiceItem model) {
    // As with insert, the cache entry for this id becomes this object after the save.
    boolean save = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return save;
  }

  @Override
  public final boolean save(ServiceItem model, DatabaseWrapper wrapper) {
    boolean save = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return save;
  }

  @Override
  public final boolean update(ServiceItem model) {
    // The update variants end the same way: this object becomes the cached entry for its id.
    boolean update = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return update;
  }

  @Override
  public final boolean update(ServiceItem model, DatabaseWrapper wrapper) {
    boolean update = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return update;
  }
}
