/*
 * Maps MediaItem objects to and from the `Popups` SQLite table for DBFlow, with `key` as the
 * primary key and as the in-memory cache id. Static properties name each column for query
 * building. The same fourteen-column order is shared by the create, insert and update SQL,
 * allColumns and the bind methods, so a column change has to be made in all of them. Dates pass
 * through the Date converter taken from the database holder, and the Section enum is stored by its
 * name. The write and load overrides run the base operation and then add the model to the cache by
 * key, while deletes evict it from the cache first.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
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

import java.util.Date;

import app.banner.Section;

/**
 * Column properties are static, but the date handling depends on the instance field dateConverter,
 * which is why the date properties reach back to the adapter instance.
 */
public final class PopupAdapter extends ModelAdapter<MediaItem> {
  public static final Property<String> key
     = new Property<>(MediaItem.class, "key");

  public static final Property<String> id
     = new Property<>(MediaItem.class, "id");

  public static final Property<String> title
     = new Property<>(MediaItem.class, "title");

  public static final Property<String> poiId
     = new Property<>(MediaItem.class, "poiId");

  /**
   * Holds the Section enum as TEXT through its name(); loadFromCursor turns an unmatched stored
   * name into null.
   */
  public static final WrapperProperty<String, Section> location
     = new WrapperProperty<>(MediaItem.class, "location");

  public static final Property<String> url
     = new Property<>(MediaItem.class, "url");

  /**
   * The getter reads dateConverter from the adapter instance that FlowManager holds for the table,
   * because a static initializer has no instance of its own to read the field from.
   */
  public static final TypeConvertedProperty<Long, Date> lastDisplayedDate
     = new TypeConvertedProperty<>(MediaItem.class, "lastDisplayedDate", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> table) {
        return ((PopupAdapter)FlowManager.getInstanceAdapter(table)).dateConverter;
      }
    });

  /**
   * The column is start_date, not startDate, so getProperty lookups and cursor reads must use the
   * underscored form; the same holds for end_date and interval_days.
   */
  public static final TypeConvertedProperty<Long, Date> startDate
     = new TypeConvertedProperty<>(MediaItem.class, "start_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> table) {
        return ((PopupAdapter)FlowManager.getInstanceAdapter(table)).dateConverter;
      }
    });

  public static final TypeConvertedProperty<Long, Date> endDate
     = new TypeConvertedProperty<>(MediaItem.class, "end_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> table) {
        return ((PopupAdapter)FlowManager.getInstanceAdapter(table)).dateConverter;
      }
    });

  public static final Property<Integer> intervalDays
     = new Property<>(MediaItem.class, "interval_days");

  public static final Property<String> mediaCloudinaryId
     = new Property<>(MediaItem.class, "mediaCloudinaryId");

  public static final Property<String> mediaCloudinaryName
     = new Property<>(MediaItem.class, "mediaCloudinaryName");

  public static final Property<Integer> mediaWidth
     = new Property<>(MediaItem.class, "mediaWidth");

  public static final Property<Integer> mediaHeight
     = new Property<>(MediaItem.class, "mediaHeight");

  /**
   * The order must match the INSERT column list and the bind indexes 1 to 14.
   */
  @SuppressWarnings("unchecked")
  public static final IProperty[] allColumns = new IProperty[]{key,id,title,poiId,location,url,lastDisplayedDate,startDate,endDate,intervalDays,mediaCloudinaryId,mediaCloudinaryName,mediaWidth,mediaHeight};

  /**
   * Set once in the constructor and shared by the three date property getters and by every date
   * bind and load in this adapter.
   */
  private final DateConverter dateConverter;

  public PopupAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast expects the holder to have registered a DateConverter for Date; every getDBValue
    // and getModelValue call below depends on it.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<MediaItem> getModelClass() {
    return MediaItem.class;
  }

  @Override
  public final String getTableName() {
    return "`Popups`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks so plain and quoted names both match the cases. For example,
    // "start_date" becomes "`start_date`" and returns startDate, while "startDate" matches no case
    // and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`key`": {
        return key;
      }
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`poiId`": {
        return poiId;
      }
      case "`location`": {
        return location;
      }
      case "`url`": {
        return url;
      }
      case "`lastDisplayedDate`": {
        return lastDisplayedDate;
      }
      case "`start_date`": {
        return startDate;
      }
      case "`end_date`": {
        return endDate;
      }
      case "`interval_days`": {
        return intervalDays;
      }
      case "`mediaCloudinaryId`": {
        return mediaCloudinaryId;
      }
      case "`mediaCloudinaryName`": {
        return mediaCloudinaryName;
      }
      case "`mediaWidth`": {
        return mediaWidth;
      }
      case "`mediaHeight`": {
        return mediaHeight;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // `key` is the only primary key column; the three date columns are INTEGER because they hold
    // the converter's long value.
    return "CREATE TABLE IF NOT EXISTS `Popups`(`key` TEXT, `id` TEXT, `title` TEXT, `poiId` TEXT, `location` TEXT, `url` TEXT, `lastDisplayedDate` INTEGER, `start_date` INTEGER, `end_date` INTEGER, `interval_days` INTEGER, `mediaCloudinaryId` TEXT, `mediaCloudinaryName` TEXT, `mediaWidth` INTEGER, `mediaHeight` INTEGER, PRIMARY KEY(`key`))";
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Popups`(`key`,`id`,`title`,`poiId`,`location`,`url`,`lastDisplayedDate`,`start_date`,`end_date`,`interval_days`,`mediaCloudinaryId`,`mediaCloudinaryName`,`mediaWidth`,`mediaHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The fifteenth placeholder is the WHERE key, which is why bindToUpdateStatement binds key
    // twice.
    return "UPDATE `Popups` SET `key`=?,`id`=?,`title`=?,`poiId`=?,`location`=?,`url`=?,`lastDisplayedDate`=?,`start_date`=?,`end_date`=?,`interval_days`=?,`mediaCloudinaryId`=?,`mediaCloudinaryName`=?,`mediaWidth`=?,`mediaHeight`=? WHERE `key`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Popups` WHERE `key`=?";
  }

  @Override
  public final String[] createCachingColumns() {
    // This single caching column is what lets the single-key cacheable loaders and the key-based
    // caching id work.
    return new String[]{"`key`"};
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumns;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MediaItem model,
      int start) {
    // Indexes are shifted by start so these binds can follow earlier parameters; with start 0, key
    // goes to 1 and mediaHeight to 14. Null references bind as SQL NULL, and dates are first
    // turned into longs by the converter.
    statement.bindStringOrNull(1 + start, model.key);
    statement.bindStringOrNull(2 + start, model.id);
    statement.bindStringOrNull(3 + start, model.title);
    statement.bindStringOrNull(4 + start, model.poiId);
    statement.bindStringOrNull(5 + start, model.location != null ? model.location.name() : null);
    statement.bindStringOrNull(6 + start, model.url);
    statement.bindNumberOrNull(7 + start, model.lastDisplayedDate != null ? dateConverter.getDBValue(model.lastDisplayedDate) : null);
    statement.bindNumberOrNull(8 + start, model.startDate != null ? dateConverter.getDBValue(model.startDate) : null);
    statement.bindNumberOrNull(9 + start, model.endDate != null ? dateConverter.getDBValue(model.endDate) : null);
    statement.bindNumberOrNull(10 + start, model.intervalDays);
    statement.bindStringOrNull(11 + start, model.mediaCloudinaryId);
    statement.bindStringOrNull(12 + start, model.mediaCloudinaryName);
    // mediaWidth and mediaHeight are bound as plain numbers with no null branch, so this path
    // never writes NULL for them.
    statement.bindLong(13 + start, model.mediaWidth);
    statement.bindLong(14 + start, model.mediaHeight);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MediaItem model) {
    // The values and order are the same as the insert binds, but at fixed indexes 1 to 14; index
    // 15 fills WHERE `key`=? with the same key.
    statement.bindStringOrNull(1, model.key);
    statement.bindStringOrNull(2, model.id);
    statement.bindStringOrNull(3, model.title);
    statement.bindStringOrNull(4, model.poiId);
    statement.bindStringOrNull(5, model.location != null ? model.location.name() : null);
    statement.bindStringOrNull(6, model.url);
    statement.bindNumberOrNull(7, model.lastDisplayedDate != null ? dateConverter.getDBValue(model.lastDisplayedDate) : null);
    statement.bindNumberOrNull(8, model.startDate != null ? dateConverter.getDBValue(model.startDate) : null);
    statement.bindNumberOrNull(9, model.endDate != null ? dateConverter.getDBValue(model.endDate) : null);
    statement.bindNumberOrNull(10, model.intervalDays);
    statement.bindStringOrNull(11, model.mediaCloudinaryId);
    statement.bindStringOrNull(12, model.mediaCloudinaryName);
    statement.bindLong(13, model.mediaWidth);
    statement.bindLong(14, model.mediaHeight);
    statement.bindStringOrNull(15, model.key);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MediaItem model) {
    statement.bindStringOrNull(1, model.key);
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // Gives the cacheable loaders the raw key string of the current row, so they can look for an
    // already cached model before building a new one.
    return cursor.getString(cursor.getColumnIndex("key"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(MediaItem model) {
    return model.key;
  }

  /**
   * Cache entries are keyed by key alone, so two models with equal keys map to the same cache id.
   */
  @Override
  public final Object getCachingId(MediaItem model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final MediaItem newInstance() {
    return new MediaItem();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final OperatorGroup getPrimaryConditionClause(MediaItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on key only, the same column used by the update and delete WHERE clauses.
    clause.and(key.eq(model.key));
    return clause;
  }

  @Override
  protected CacheableListModelSaver<MediaItem> createListModelSaver() {
    // Wraps the base saver so that saving a list also updates the model cache, not just single
    // saves.
    return new CacheableListModelSaver<>(getModelSaver());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MediaItem model) {
    // Keys are backtick-quoted to match the table definition. Null references are stored as null
    // values, and dates are put as the converter's long.
    values.put("`key`", model.key);
    values.put("`id`", model.id);
    values.put("`title`", model.title);
    values.put("`poiId`", model.poiId);
    values.put("`location`", model.location != null ? model.location.name() : null);
    values.put("`url`", model.url);
    values.put("`lastDisplayedDate`", model.lastDisplayedDate != null ? dateConverter.getDBValue(model.lastDisplayedDate) : null);
    values.put("`start_date`", model.startDate != null ? dateConverter.getDBValue(model.startDate) : null);
    values.put("`end_date`", model.endDate != null ? dateConverter.getDBValue(model.endDate) : null);
    values.put("`interval_days`", model.intervalDays);
    values.put("`mediaCloudinaryId`", model.mediaCloudinaryId);
    values.put("`mediaCloudinaryName`", model.mediaCloudinaryName);
    values.put("`mediaWidth`", model.mediaWidth);
    values.put("`mediaHeight`", model.mediaHeight);
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // Both loaders look up the model cache by the value from getCachingColumnValueFromCursor
    // before creating new instances.
    return new SingleKeyCacheableModelLoader<>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new SingleKeyCacheableListModelLoader<>(getModelClass());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MediaItem model) {
    // getStringOrDefault yields null when the column is absent or NULL.
    model.key = cursor.getStringOrDefault("key");
    model.id = cursor.getStringOrDefault("id");
    model.title = cursor.getStringOrDefault("title");
    model.poiId = cursor.getStringOrDefault("poiId");
    // If the column is absent or NULL, location is reset to null.
    int index_location = cursor.getColumnIndex("location");
    if(index_location != -1 && !cursor.isNull(index_location)) {
      try {
        // A stored name that matches no Section constant makes valueOf throw
        // IllegalArgumentException; the catch turns that into null so the rest of the row still
        // loads.
        model.location = Section.valueOf(cursor.getString(index_location));
      } catch (java.lang.IllegalArgumentException e) {
        model.location = null;
      }
    } else {
      model.location = null;
    }
    model.url = cursor.getStringOrDefault("url");
    // Like location, an absent or NULL date is read as null.
    int index_lastDisplayedDate = cursor.getColumnIndex("lastDisplayedDate");
    if(index_lastDisplayedDate != -1 && !cursor.isNull(index_lastDisplayedDate)) {
      // The stored long is turned back into a Date by the same converter that produced it when
      // binding.
      model.lastDisplayedDate = dateConverter.getModelValue(cursor.getLong(index_lastDisplayedDate));
    } else {
      model.lastDisplayedDate = null;
    }
    int index_startDate = cursor.getColumnIndex("start_date");
    if(index_startDate != -1 && !cursor.isNull(index_startDate)) {
      model.startDate = dateConverter.getModelValue(cursor.getLong(index_startDate));
    } else {
      model.startDate = null;
    }
    int index_endDate = cursor.getColumnIndex("end_date");
    if(index_endDate != -1 && !cursor.isNull(index_endDate)) {
      model.endDate = dateConverter.getModelValue(cursor.getLong(index_endDate));
    } else {
      model.endDate = null;
    }
    // A NULL or absent interval_days reads back as null, matching the insert binds.
    int index_intervalDays = cursor.getColumnIndex("interval_days");
    model.intervalDays = index_intervalDays != -1 && !cursor.isNull(index_intervalDays) ? Integer.valueOf(cursor.getInt(index_intervalDays)) : null;
    model.mediaCloudinaryId = cursor.getStringOrDefault("mediaCloudinaryId");
    model.mediaCloudinaryName = cursor.getStringOrDefault("mediaCloudinaryName");
    // Absent or NULL widths and heights read back as 0 rather than null.
    model.mediaWidth = cursor.getIntOrDefault("mediaWidth");
    model.mediaHeight = cursor.getIntOrDefault("mediaHeight");
  }

  @Override
  public final boolean delete(MediaItem model) {
    // The entry is evicted by key before the base delete runs.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final boolean delete(MediaItem model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    // The wrapper variant evicts in the same order, so the cache is cleared whichever delete path
    // is taken.
    return super.delete(model, wrapper);
  }

  @Override
  public final boolean exists(MediaItem model, DatabaseWrapper wrapper) {
    // Counts rows with the model's key through the given wrapper; the model cache plays no part in
    // this check.
    return SQLite.selectCountOf().from(MediaItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final long insert(MediaItem model) {
    // The model is cached under its key only after the base insert has returned.
    long insert = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return insert;
  }

  @Override
  public final long insert(MediaItem model, DatabaseWrapper wrapper) {
    // Same order as the single-argument insert: database first, then cache.
    long insert = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return insert;
  }

  @Override
  public final void load(MediaItem model, DatabaseWrapper wrapper) {
    // After the base load refills this object's fields from the row, this same object is cached
    // under its key.
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final boolean save(MediaItem model) {
    // After a save, the cache entry for this key is this model object.
    boolean save = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return save;
  }

  @Override
  public final boolean save(MediaItem model, DatabaseWrapper wrapper) {
    boolean save = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return save;
  }

  @Override
  public final boolean update(MediaItem model) {
    // After an update, the cache holds this object under its key, as it does after save.
    boolean update = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return update;
  }

  @Override
  public final boolean update(MediaItem model, DatabaseWrapper wrapper) {
    boolean update = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return update;
  }
}
