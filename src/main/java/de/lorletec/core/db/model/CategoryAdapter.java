/*
 * Maps CategoryDB objects to and from the `Categories` SQLite table for DBFlow, keyed by the text
 * column id. The static Property fields name each column for queries. The bind methods write a
 * model's fields into prepared insert, update and delete statements in the exact column order of
 * the SQL strings below, and loadFromCursor reads them back. Every write, load and delete also
 * updates a model cache keyed by id, and the loader and saver factories return cache-aware
 * versions. The ContentCategory type is stored as its enum name, and the three flags are stored as
 * 1 or 0.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import content.ContentCategory;

public final class CategoryAdapter extends ModelAdapter<CategoryDB> {



  /**
   * Primary key column. getPrimaryConditionClause, the update WHERE and the delete statement all
   * match on it, and it is also the cache key.
   */
  public static final Property<String> id = new Property<String>(CategoryDB.class, "id");

  public static final Property<String> title = new Property<String>(CategoryDB.class, "title");

  public static final Property<String> description = new Property<String>(CategoryDB.class, "description");

  public static final Property<String> imageUrl = new Property<String>(CategoryDB.class, "imageUrl");

  /**
   * The column holds text while the model field is a ContentCategory. Writing stores the
   * constant's name(), and reading parses it back with valueOf.
   */
  public static final WrapperProperty<String, ContentCategory> type = new WrapperProperty<>(CategoryDB.class, "type");

  public static final Property<String> sections = new Property<String>(CategoryDB.class, "sections");

  public static final Property<String> child_ids = new Property<String>(CategoryDB.class, "child_ids");

  public static final Property<String> poi_department = new Property<String>(CategoryDB.class, "poi_department");

  /**
   * Backtick-quoted in every statement below because ORDER is an SQL keyword.
   */
  public static final Property<Integer> order = new Property<Integer>(CategoryDB.class, "order");

  public static final Property<Integer> countChilds = new Property<Integer>(CategoryDB.class, "countChilds");

  /**
   * A Long, unlike the int counters, so it is bound and read as a long.
   */
  public static final Property<Long> countChildsCached = new Property<Long>(CategoryDB.class, "countChildsCached");

  /**
   * Flags like this one are INTEGER columns holding 1 for true and 0 for false.
   */
  public static final Property<Boolean> is_child = new Property<Boolean>(CategoryDB.class, "is_child");

  public static final Property<Boolean> isFavorite = new Property<Boolean>(CategoryDB.class, "isFavorite");

  public static final Property<Boolean> hide = new Property<Boolean>(CategoryDB.class, "hide");

  /**
   * Same order as the columns in the insert statement. getAllColumnProperties returns this array
   * itself, so every caller shares it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, title, description, imageUrl, type, sections, child_ids, poi_department, order, countChilds, countChildsCached, is_child, isFavorite, hide};

  public CategoryAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CategoryDB> getModelClass() {
    return CategoryDB.class;
  }

  @Override
  public final String getTableName() {
    return "`Categories`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so "title" and "`title`" both reach the `title`
    // case. Any name not listed falls to the IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`description`": {
        return description;
      }
      case "`imageUrl`": {
        return imageUrl;
      }
      case "`type`": {
        return type;
      }
      case "`sections`": {
        return sections;
      }
      case "`child_ids`": {
        return child_ids;
      }
      case "`poi_department`": {
        return poi_department;
      }
      case "`order`": {
        return order;
      }
      case "`countChilds`": {
        return countChilds;
      }
      case "`countChildsCached`": {
        return countChildsCached;
      }
      case "`is_child`": {
        return is_child;
      }
      case "`isFavorite`": {
        return isFavorite;
      }
      case "`hide`": {
        return hide;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CategoryDB model, int start) {
    // Positions are offset by start: with start 0, id goes to placeholder 1 and hide to 14,
    // matching the column list of getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.title);
    statement.bindStringOrNull(3 + start, model.description);
    statement.bindStringOrNull(4 + start, model.imageUrl);
    // A null type is bound as SQL NULL rather than calling name() on it.
    statement.bindStringOrNull(5 + start, model.type != null ? model.type.name() : null);
    statement.bindStringOrNull(6 + start, model.sections);
    statement.bindStringOrNull(7 + start, model.child_ids);
    statement.bindStringOrNull(8 + start, model.poi_department);
    // The int fields widen to long for bindLong.
    statement.bindLong(9 + start, model.order);
    statement.bindLong(10 + start, model.countChilds);
    statement.bindLong(11 + start, model.countChildsCached);
    statement.bindLong(12 + start, (model.is_child) ? 1: 0);
    statement.bindLong(13 + start, (model.isFavorite) ? 1: 0);
    statement.bindLong(14 + start, (model.hide) ? 1: 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CategoryDB model) {
    // Placeholders 1 to 14 fill the SET list of getUpdateStatementQuery in its order.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.title);
    statement.bindStringOrNull(3, model.description);
    statement.bindStringOrNull(4, model.imageUrl);
    statement.bindStringOrNull(5, model.type != null ? model.type.name() : null);
    statement.bindStringOrNull(6, model.sections);
    statement.bindStringOrNull(7, model.child_ids);
    statement.bindStringOrNull(8, model.poi_department);
    statement.bindLong(9, model.order);
    statement.bindLong(10, model.countChilds);
    statement.bindLong(11, model.countChildsCached);
    statement.bindLong(12, (model.is_child) ? 1: 0);
    statement.bindLong(13, (model.isFavorite) ? 1: 0);
    statement.bindLong(14, (model.hide) ? 1: 0);
    // The 15th placeholder is WHERE `id`=?. It gets the same model.id as the SET value, so an
    // update only hits a row whose id already equals the model's and never changes a row's key.
    statement.bindStringOrNull(15, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CategoryDB model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CategoryDB model) {
    // Keys carry the same backtick quoting as the SQL column names.
    values.put("`id`", model.id);
    values.put("`title`", model.title);
    values.put("`description`", model.description);
    values.put("`imageUrl`", model.imageUrl);
    values.put("`type`", model.type != null ? model.type.name() : null);
    values.put("`sections`", model.sections);
    values.put("`child_ids`", model.child_ids);
    values.put("`poi_department`", model.poi_department);
    values.put("`order`", model.order);
    values.put("`countChilds`", model.countChilds);
    values.put("`countChildsCached`", model.countChildsCached);
    values.put("`is_child`", (model.is_child) ? 1: 0);
    values.put("`isFavorite`", (model.isFavorite) ? 1: 0);
    values.put("`hide`", (model.hide) ? 1: 0);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CategoryDB model) {
    model.id = cursor.getStringOrDefault("id");
    model.title = cursor.getStringOrDefault("title");
    model.description = cursor.getStringOrDefault("description");
    model.imageUrl = cursor.getStringOrDefault("imageUrl");
    // type is read by hand. If the column is missing or NULL, the field keeps its prior value. A
    // stored name that matches no ContentCategory constant makes valueOf throw, which is caught
    // and turned into null.
    int index_type = cursor.getColumnIndex("type");
    if(index_type != -1  && !cursor.isNull(index_type)) {
      try {
        model.type = ContentCategory.valueOf(cursor.getString(index_type));
      } catch (IllegalArgumentException e) {
        model.type = null;
      }
    }

    model.sections = cursor.getStringOrDefault("sections");
    model.child_ids = cursor.getStringOrDefault("child_ids");
    model.poi_department = cursor.getStringOrDefault("poi_department");
    model.order = cursor.getIntOrDefault("order");
    model.countChilds = cursor.getIntOrDefault("countChilds");
    model.countChildsCached = cursor.getLongOrDefault("countChildsCached");
    // Each flag is only assigned when its column exists and is not NULL; otherwise the field keeps
    // its current value rather than being reset to false.
    int index_is_child = cursor.getColumnIndex("is_child");
    if(index_is_child != -1  && !cursor.isNull(index_is_child)) {
      model.is_child = cursor.getBoolean(index_is_child);
    }

    int index_isFavorite = cursor.getColumnIndex("isFavorite");
    if(index_isFavorite != -1  && !cursor.isNull(index_isFavorite)) {
      model.isFavorite = cursor.getBoolean(index_isFavorite);
    }

    int index_hide = cursor.getColumnIndex("hide");
    if(index_hide != -1  && !cursor.isNull(index_hide)) {
      model.hide = cursor.getBoolean(index_hide);
    }

  }

  @Override
  public final boolean exists(CategoryDB model, DatabaseWrapper wrapper) {
    // Counts rows matching the id clause, and hasData reports whether the count found any.
    return SQLite.selectCountOf()
    .from(CategoryDB.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CategoryDB model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The column order here matches ALL_COLUMN_PROPERTIES, the bind methods and the other
    // statements. Adding or moving a column means changing all of them together.
    return "CREATE TABLE IF NOT EXISTS `Categories`(`id` TEXT, `title` TEXT, `description` TEXT, `imageUrl` TEXT, `type` TEXT, `sections` TEXT, `child_ids` TEXT, `poi_department` TEXT, `order` INTEGER, `countChilds` INTEGER, `countChildsCached` INTEGER, `is_child` INTEGER, `isFavorite` INTEGER, `hide` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
      return "UPDATE `Categories` SET `id`=?,`title`=?,`description`=?,`imageUrl`=?,`type`=?,`sections`=?,`child_ids`=?,`poi_department`=?,`order`=?,`countChilds`=?,`countChildsCached`=?,`is_child`=?,`isFavorite`=?,`hide`=? WHERE `id`=?";
      }

  @Override
  public final String getCompiledStatementQuery() {
      return "INSERT INTO `Categories`(`id`,`title`,`description`,`imageUrl`,`type`,`sections`,`child_ids`,`poi_department`,`order`,`countChilds`,`countChildsCached`,`is_child`,`isFavorite`,`hide`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

  @Override
  public final String getDeleteStatementQuery() {
      return "DELETE FROM `Categories` WHERE `id`=?";
      }

  @Override
  public final String[] createCachingColumns() {
      // The cache uses the id column alone as its key. getCachingColumnValueFromModel and
      // getCachingColumnValueFromCursor must return that same value from a model and from a row.
      return new String[]{"`id`"};
  }

  @Override
  public final Object getCachingColumnValueFromModel(CategoryDB model) {
    return model.id;
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // Gives the cache key of a cursor row by finding the id column and reading it as text.
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final Object getCachingId(CategoryDB model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final int getCacheSize() {
    // Size value handed to the model cache for this table.
    return 1000;
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final long insert(CategoryDB model) {
    // The write goes to the database first. The model is then put into the cache under its id,
    // whatever row id the insert returned; the same pattern holds for save and update below,
    // whatever their success flag.
    final long id = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final long insert(CategoryDB model, DatabaseWrapper wrapper) {
    final long id = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final boolean save(CategoryDB model) {
    final boolean success = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean save(CategoryDB model, DatabaseWrapper wrapper) {
    final boolean success = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(CategoryDB model) {
    final boolean success = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(CategoryDB model, DatabaseWrapper wrapper) {
    final boolean success = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean delete(CategoryDB model) {
    // The cache entry is removed before the database delete, so it is gone even when the delete
    // returns false.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final boolean delete(CategoryDB model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final void load(CategoryDB model, DatabaseWrapper wrapper) {
    // After super.load fills the model from its row, that instance is cached under its id.
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // Single-row loads use the single-key cacheable loader, matching the one cache column.
    return new SingleKeyCacheableModelLoader<>(getModelClass());
  }

  @Override
  protected CacheableListModelSaver<CategoryDB> createListModelSaver() {
    // Wraps the adapter's saver in the cacheable list saver for bulk saves.
    return new CacheableListModelSaver<>(getModelSaver());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    // List loads likewise use the single-key cacheable loader.
    return new SingleKeyCacheableListModelLoader<>(getModelClass());
  }

  @Override
  public final CategoryDB newInstance() {
    return new CategoryDB();
  }
}
