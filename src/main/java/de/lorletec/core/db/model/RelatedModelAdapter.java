/*
 * There are 27 columns, in one fixed order shared by ALL_COLUMN_PROPERTIES, the creation query,
 * the insert query and every bind method, so a column added or moved must change in all of them at
 * once. Insert binding accepts an offset, update binding uses positions 1 to 27 plus 28 for the
 * key, and delete binding uses position 1 for the key alone. The three date properties fetch their
 * converter from the adapter registered for the table only when a query needs it. On load, missing
 * or NULL columns fall back to defaults, but the flags and the dates treat such columns
 * differently.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * Maps NewsSimple to the NewsSimple table, keyed by the text column id. No model cache is kept.
 * Dates are stored as INTEGER through the holder's DateConverter, booleans as INTEGER 1 or 0.
 */
public final class RelatedModelAdapter extends ModelAdapter<NewsSimple> {
    /**
     * Each Property names one column for building queries; id is the column that every WHERE
     * clause of this adapter uses.
     */
    public static final Property<String> id = new Property<String>(NewsSimple.class, "id");
    public static final Property<String> parentId = new Property<String>(NewsSimple.class, "parentId");
    public static final Property<String> date = new Property<String>(NewsSimple.class, "date");
    public static final Property<String> title = new Property<String>(NewsSimple.class, "title");
    public static final Property<String> imageThumb = new Property<String>(NewsSimple.class, "imageThumb");
    public static final Property<String> imageHeader = new Property<String>(NewsSimple.class, "imageHeader");
    public static final Property<String> poiId = new Property<String>(NewsSimple.class, "poiId");
    public static final Property<String> categoryId = new Property<String>(NewsSimple.class, "categoryId");
    public static final Property<String> description = new Property<String>(NewsSimple.class, "description");
    /**
     * avgRate is a Float in queries and is stored in a REAL column.
     */
    public static final Property<Float> avgRate = new Property<Float>(NewsSimple.class, "avgRate");
    /**
     * The Boolean properties map to INTEGER columns holding 1 or 0.
     */
    public static final Property<Boolean> isRated = new Property<Boolean>(NewsSimple.class, "isRated");
    public static final Property<Boolean> isLiked = new Property<Boolean>(NewsSimple.class, "isLiked");
    public static final Property<Integer> likeCount = new Property<Integer>(NewsSimple.class, "likeCount");
    public static final Property<Boolean> isShared = new Property<Boolean>(NewsSimple.class, "isShared");
    public static final Property<Integer> shareCount = new Property<Integer>(NewsSimple.class, "shareCount");
    public static final Property<Integer> commentCount = new Property<Integer>(NewsSimple.class, "commentCount");
    public static final Property<String> address = new Property<String>(NewsSimple.class, "address");
    public static final Property<String> addressFull = new Property<String>(NewsSimple.class, "addressFull");
    public static final Property<Boolean> isVideo = new Property<Boolean>(NewsSimple.class, "isVideo");
    public static final Property<String> selfieLogo = new Property<String>(NewsSimple.class, "selfieLogo");
    public static final Property<Integer> countChilds = new Property<Integer>(NewsSimple.class, "countChilds");
    /**
     * In queries, a Date compared against this column is turned into its stored number by the
     * converter. The converter is looked up through FlowManager each time it is needed, not stored
     * in the static field.
     */
    public static final TypeConvertedProperty<Long, Date> eventDate = new TypeConvertedProperty<>(NewsSimple.class, "eventDate", true,
        new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> table) {
                return ((RelatedModelAdapter) FlowManager.getInstanceAdapter(table)).dateConverter;
            }
        });
    /**
     * Same lazy converter lookup as eventDate, for the start date column.
     */
    public static final TypeConvertedProperty<Long, Date> eventDateStart = new TypeConvertedProperty<>(NewsSimple.class, "eventDateStart", true,
        new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> table) {
                return ((RelatedModelAdapter) FlowManager.getInstanceAdapter(table)).dateConverter;
            }
        });
    /**
     * Same lazy converter lookup as eventDate, for the end date column.
     */
    public static final TypeConvertedProperty<Long, Date> eventDateEnd = new TypeConvertedProperty<>(NewsSimple.class, "eventDateEnd", true,
        new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> table) {
                return ((RelatedModelAdapter) FlowManager.getInstanceAdapter(table)).dateConverter;
            }
        });
    public static final Property<String> dateStart = new Property<String>(NewsSimple.class, "dateStart");
    public static final Property<String> dateEnd = new Property<String>(NewsSimple.class, "dateEnd");
    public static final Property<Integer> type = new Property<Integer>(NewsSimple.class, "type");
    /**
     * Same order as the columns in getCreationQuery and getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, parentId, date, title, imageThumb, imageHeader, poiId, categoryId, description, avgRate, isRated, isLiked, likeCount, isShared, shareCount, commentCount, address, addressFull, isVideo, selfieLogo, countChilds, eventDate, eventDateStart, eventDateEnd, dateStart, dateEnd, type};

    /**
     * Shared by the bind, insert-value and load methods, and reached by the static date properties
     * through the registered adapter instance.
     */
    private final DateConverter dateConverter;

    public RelatedModelAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast throws ClassCastException if the holder's converter for Date is not a
        // DateConverter.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<NewsSimple> getModelClass() {
        return NewsSimple.class;
    }

    @Override
    public final String getTableName() {
        return "`NewsSimple`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // A bare name is wrapped in backticks, so "title" and "`title`" both reach the same case;
        // any other name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`parentId`":
                return parentId;
            case "`date`":
                return date;
            case "`title`":
                return title;
            case "`imageThumb`":
                return imageThumb;
            case "`imageHeader`":
                return imageHeader;
            case "`poiId`":
                return poiId;
            case "`categoryId`":
                return categoryId;
            case "`description`":
                return description;
            case "`avgRate`":
                return avgRate;
            case "`isRated`":
                return isRated;
            case "`isLiked`":
                return isLiked;
            case "`likeCount`":
                return likeCount;
            case "`isShared`":
                return isShared;
            case "`shareCount`":
                return shareCount;
            case "`commentCount`":
                return commentCount;
            case "`address`":
                return address;
            case "`addressFull`":
                return addressFull;
            case "`isVideo`":
                return isVideo;
            case "`selfieLogo`":
                return selfieLogo;
            case "`countChilds`":
                return countChilds;
            case "`eventDate`":
                return eventDate;
            case "`eventDateStart`":
                return eventDateStart;
            case "`eventDateEnd`":
                return eventDateEnd;
            case "`dateStart`":
                return dateStart;
            case "`dateEnd`":
                return dateEnd;
            case "`type`":
                return type;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, NewsSimple model, int start) {
        // Positions are shifted by start so these values can follow other parameters; with start
        // 0, id binds at 1 and type at 27.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.parentId);
        statement.bindStringOrNull(3 + start, model.date);
        statement.bindStringOrNull(4 + start, model.title);
        statement.bindStringOrNull(5 + start, model.imageThumb);
        statement.bindStringOrNull(6 + start, model.imageHeader);
        statement.bindStringOrNull(7 + start, model.poiId);
        statement.bindStringOrNull(8 + start, model.categoryId);
        statement.bindStringOrNull(9 + start, model.description);
        // The float is widened to double for binding.
        statement.bindDouble(10 + start, model.avgRate);
        // Each boolean is bound as 1 for true and 0 for false, matching the INTEGER column.
        statement.bindLong(11 + start, (model.isRated) ? 1 : 0);
        statement.bindLong(12 + start, (model.isLiked) ? 1 : 0);
        statement.bindLong(13 + start, model.likeCount);
        statement.bindLong(14 + start, (model.isShared) ? 1 : 0);
        statement.bindLong(15 + start, model.shareCount);
        statement.bindLong(16 + start, model.commentCount);
        statement.bindStringOrNull(17 + start, model.address);
        statement.bindStringOrNull(18 + start, model.addressFull);
        statement.bindLong(19 + start, (model.isVideo) ? 1 : 0);
        statement.bindStringOrNull(20 + start, model.selfieLogo);
        statement.bindLong(21 + start, model.countChilds);
        // A null date binds SQL NULL; any other date binds the number the converter returns for
        // it, its epoch millis.
        statement.bindNumberOrNull(22 + start, model.eventDate != null ? dateConverter.getDBValue(model.eventDate) : null);
        statement.bindNumberOrNull(23 + start, model.eventDateStart != null ? dateConverter.getDBValue(model.eventDateStart) : null);
        statement.bindNumberOrNull(24 + start, model.eventDateEnd != null ? dateConverter.getDBValue(model.eventDateEnd) : null);
        statement.bindStringOrNull(25 + start, model.dateStart);
        statement.bindStringOrNull(26 + start, model.dateEnd);
        statement.bindLong(27 + start, model.type);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, NewsSimple model) {
        // Positions are fixed here, from 1 to 27, in the order of the SET list in
        // getUpdateStatementQuery.
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.parentId);
        statement.bindStringOrNull(3, model.date);
        statement.bindStringOrNull(4, model.title);
        statement.bindStringOrNull(5, model.imageThumb);
        statement.bindStringOrNull(6, model.imageHeader);
        statement.bindStringOrNull(7, model.poiId);
        statement.bindStringOrNull(8, model.categoryId);
        statement.bindStringOrNull(9, model.description);
        statement.bindDouble(10, model.avgRate);
        statement.bindLong(11, (model.isRated) ? 1 : 0);
        statement.bindLong(12, (model.isLiked) ? 1 : 0);
        statement.bindLong(13, model.likeCount);
        statement.bindLong(14, (model.isShared) ? 1 : 0);
        statement.bindLong(15, model.shareCount);
        statement.bindLong(16, model.commentCount);
        statement.bindStringOrNull(17, model.address);
        statement.bindStringOrNull(18, model.addressFull);
        statement.bindLong(19, (model.isVideo) ? 1 : 0);
        statement.bindStringOrNull(20, model.selfieLogo);
        statement.bindLong(21, model.countChilds);
        // Dates are converted the same way as for insert, so both statements store the same number
        // for the same date.
        statement.bindNumberOrNull(22, model.eventDate != null ? dateConverter.getDBValue(model.eventDate) : null);
        statement.bindNumberOrNull(23, model.eventDateStart != null ? dateConverter.getDBValue(model.eventDateStart) : null);
        statement.bindNumberOrNull(24, model.eventDateEnd != null ? dateConverter.getDBValue(model.eventDateEnd) : null);
        statement.bindStringOrNull(25, model.dateStart);
        statement.bindStringOrNull(26, model.dateEnd);
        statement.bindLong(27, model.type);
        // Parameter 28 is the WHERE key.
        statement.bindStringOrNull(28, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, NewsSimple model) {
        // Delete binds only the key, at the single placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.id);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, NewsSimple model) {
        // Keys are quoted with backticks, like the column names in the creation query.
        values.put("`id`", model.id);
        values.put("`parentId`", model.parentId);
        values.put("`date`", model.date);
        values.put("`title`", model.title);
        values.put("`imageThumb`", model.imageThumb);
        values.put("`imageHeader`", model.imageHeader);
        values.put("`poiId`", model.poiId);
        values.put("`categoryId`", model.categoryId);
        values.put("`description`", model.description);
        values.put("`avgRate`", model.avgRate);
        values.put("`isRated`", (model.isRated) ? 1 : 0);
        values.put("`isLiked`", (model.isLiked) ? 1 : 0);
        values.put("`likeCount`", model.likeCount);
        values.put("`isShared`", (model.isShared) ? 1 : 0);
        values.put("`shareCount`", model.shareCount);
        values.put("`commentCount`", model.commentCount);
        values.put("`address`", model.address);
        values.put("`addressFull`", model.addressFull);
        values.put("`isVideo`", (model.isVideo) ? 1 : 0);
        values.put("`selfieLogo`", model.selfieLogo);
        values.put("`countChilds`", model.countChilds);
        // A null date is put as a null value; any other date is put as the converter's number.
        values.put("`eventDate`", model.eventDate != null ? dateConverter.getDBValue(model.eventDate) : null);
        values.put("`eventDateStart`", model.eventDateStart != null ? dateConverter.getDBValue(model.eventDateStart) : null);
        values.put("`eventDateEnd`", model.eventDateEnd != null ? dateConverter.getDBValue(model.eventDateEnd) : null);
        values.put("`dateStart`", model.dateStart);
        values.put("`dateEnd`", model.dateEnd);
        values.put("`type`", model.type);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, NewsSimple model) {
        // A column that is missing or NULL gives null for a string field.
        model.id = cursor.getStringOrDefault("id");
        model.parentId = cursor.getStringOrDefault("parentId");
        model.date = cursor.getStringOrDefault("date");
        model.title = cursor.getStringOrDefault("title");
        model.imageThumb = cursor.getStringOrDefault("imageThumb");
        model.imageHeader = cursor.getStringOrDefault("imageHeader");
        model.poiId = cursor.getStringOrDefault("poiId");
        model.categoryId = cursor.getStringOrDefault("categoryId");
        model.description = cursor.getStringOrDefault("description");
        // A missing or NULL number column gives 0 for avgRate, likeCount, shareCount,
        // commentCount, countChilds and type.
        model.avgRate = cursor.getFloatOrDefault("avgRate");
        // A boolean is set only when its column exists and is not NULL; otherwise the model keeps
        // whatever value it already had.
        int index_isRated = cursor.getColumnIndex("isRated");
        if (index_isRated != -1 && !cursor.isNull(index_isRated)) {
          model.isRated = cursor.getBoolean(index_isRated);
        }
        int index_isLiked = cursor.getColumnIndex("isLiked");
        if (index_isLiked != -1 && !cursor.isNull(index_isLiked)) {
          model.isLiked = cursor.getBoolean(index_isLiked);
        }
        model.likeCount = cursor.getIntOrDefault("likeCount");
        int index_isShared = cursor.getColumnIndex("isShared");
        if (index_isShared != -1 && !cursor.isNull(index_isShared)) {
          model.isShared = cursor.getBoolean(index_isShared);
        }
        model.shareCount = cursor.getIntOrDefault("shareCount");
        model.commentCount = cursor.getIntOrDefault("commentCount");
        model.address = cursor.getStringOrDefault("address");
        model.addressFull = cursor.getStringOrDefault("addressFull");
        int index_isVideo = cursor.getColumnIndex("isVideo");
        if (index_isVideo != -1 && !cursor.isNull(index_isVideo)) {
          model.isVideo = cursor.getBoolean(index_isVideo);
        }
        model.selfieLogo = cursor.getStringOrDefault("selfieLogo");
        model.countChilds = cursor.getIntOrDefault("countChilds");
        // Unlike the booleans, a missing or NULL date is reset to null, so a reused model never
        // keeps an old date.
        int index_eventDate = cursor.getColumnIndex("eventDate");
        if (index_eventDate != -1 && !cursor.isNull(index_eventDate)) {
          model.eventDate = dateConverter.getModelValue(cursor.getLong(index_eventDate));
        } else {
          model.eventDate = null;
        }
        int index_eventDateStart = cursor.getColumnIndex("eventDateStart");
        if (index_eventDateStart != -1 && !cursor.isNull(index_eventDateStart)) {
          model.eventDateStart = dateConverter.getModelValue(cursor.getLong(index_eventDateStart));
        } else {
          model.eventDateStart = null;
        }
        int index_eventDateEnd = cursor.getColumnIndex("eventDateEnd");
        if (index_eventDateEnd != -1 && !cursor.isNull(index_eventDateEnd)) {
          model.eventDateEnd = dateConverter.getModelValue(cursor.getLong(index_eventDateEnd));
        } else {
          model.eventDateEnd = null;
        }
        model.dateStart = cursor.getStringOrDefault("dateStart");
        model.dateEnd = cursor.getStringOrDefault("dateEnd");
        model.type = cursor.getIntOrDefault("type");
    }

    @Override
    public final boolean exists(NewsSimple model, DatabaseWrapper wrapper) {
        // Runs a SELECT COUNT with the id condition and reports whether that count query returned
        // data.
        return SQLite.selectCountOf().from(NewsSimple.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(NewsSimple model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The clause is a single condition, id equal to the model's id.
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table untouched, and id is the table's only primary key
        // column.
        return "CREATE TABLE IF NOT EXISTS `NewsSimple`(`id` TEXT, `parentId` TEXT, `date` TEXT, `title` TEXT, `imageThumb` TEXT, `imageHeader` TEXT, `poiId` TEXT, `categoryId` TEXT, `description` TEXT, `avgRate` REAL, `isRated` INTEGER, `isLiked` INTEGER, `likeCount` INTEGER, `isShared` INTEGER, `shareCount` INTEGER, `commentCount` INTEGER, `address` TEXT, `addressFull` TEXT, `isVideo` INTEGER, `selfieLogo` TEXT, `countChilds` INTEGER, `eventDate` INTEGER, `eventDateStart` INTEGER, `eventDateEnd` INTEGER, `dateStart` TEXT, `dateEnd` TEXT, `type` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // There are 27 placeholders, filled by bindToInsertStatement in the same column order.
        return "INSERT INTO `NewsSimple`(`id`,`parentId`,`date`,`title`,`imageThumb`,`imageHeader`,`poiId`,`categoryId`,`description`,`avgRate`,`isRated`,`isLiked`,`likeCount`,`isShared`,`shareCount`,`commentCount`,`address`,`addressFull`,`isVideo`,`selfieLogo`,`countChilds`,`eventDate`,`eventDateStart`,`eventDateEnd`,`dateStart`,`dateEnd`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET list rewrites id as well, and the trailing WHERE id adds a 28th placeholder, so
        // an update both finds and keeps the row by the model's current id.
        return "UPDATE `NewsSimple` SET `id`=?,`parentId`=?,`date`=?,`title`=?,`imageThumb`=?,`imageHeader`=?,`poiId`=?,`categoryId`=?,`description`=?,`avgRate`=?,`isRated`=?,`isLiked`=?,`likeCount`=?,`isShared`=?,`shareCount`=?,`commentCount`=?,`address`=?,`addressFull`=?,`isVideo`=?,`selfieLogo`=?,`countChilds`=?,`eventDate`=?,`eventDateStart`=?,`eventDateEnd`=?,`dateStart`=?,`dateEnd`=?,`type`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Rows are deleted by id alone, bound by bindToDeleteStatement.
        return "DELETE FROM `NewsSimple` WHERE `id`=?";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final NewsSimple newInstance() {
        // Gives the empty model that loadFromCursor fills when rows are loaded.
        return new NewsSimple();
    }
}
