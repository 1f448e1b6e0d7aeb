/*
 * Binds Vacation models to the SQLite table Vacation for DBFlow, keyed only by id. Eight text
 * columns map one to one onto fields. trip_start and trip_end pass through the Date converter
 * taken from the DatabaseHolder at construction and are stored as INTEGER. Insert, update and
 * delete share one bind order that must stay aligned with the SQL strings at the end, and
 * loadFromCursor reverses the mapping.
 */
package de.lorletec.core.model.vacation;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * Maps Vacation to its table, keyed by id. The trip dates are stored as epoch milliseconds
 * through the holder's Date converter; the participant lists are not columns (participants have
 * their own table).
 */
public final class Vacation_Table extends ModelAdapter<Vacation> {
    public static final Property<String> id = new Property<>(Vacation.class, "id");
    public static final Property<String> poi = new Property<>(Vacation.class, "poi");
    public static final Property<String> poiTitle = new Property<>(Vacation.class, "poiTitle");
    public static final Property<String> title = new Property<>(Vacation.class, "title");
    public static final Property<String> owner = new Property<>(Vacation.class, "owner");
    public static final Property<String> ownerName = new Property<>(Vacation.class, "ownerName");
    public static final Property<String> ownerAvatar = new Property<>(Vacation.class, "ownerAvatar");
    public static final Property<String> destination = new Property<>(Vacation.class, "destination");
    public static final Property<Long> trip_start = new Property<>(Vacation.class, "trip_start");
    public static final Property<Long> trip_end = new Property<>(Vacation.class, "trip_end");
    /**
     * The order matches the INSERT column list and the placeholders 1 to 10. getProperty searches
     * this array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, poi, poiTitle, title, owner, ownerName, ownerAvatar, destination, trip_start, trip_end};

    /**
     * Set once in the constructor and shared by every bind and read to turn a Date into a Long and
     * back.
     */
    private final DateConverter dateConverter;

    public Vacation_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast expects the holder's converter for Date to be a DateConverter; any other type
        // throws ClassCastException when the adapter is built.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public Class<Vacation> getModelClass() {
        return Vacation.class;
    }

    @Override
    public String getTableName() {
        return "`Vacation`";
    }

    @Override
    public Vacation newInstance() {
        return new Vacation();
    }

    @Override
    public Property getProperty(String columnName) {
        // Names are compared in the same quoted form as each property's query text. An unknown
        // column throws instead of returning null.
        String quoted = QueryBuilder.quoteIfNeeded(columnName);
        for (IProperty p : ALL_COLUMN_PROPERTIES) {
            if (p.getQuery().equals(quoted)) {
                return (Property) p;
            }
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, Vacation model, int start) {
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.poi);
        statement.bindStringOrNull(3 + start, model.poiTitle);
        statement.bindStringOrNull(4 + start, model.title);
        statement.bindStringOrNull(5 + start, model.owner);
        statement.bindStringOrNull(6 + start, model.ownerName);
        statement.bindStringOrNull(7 + start, model.ownerAvatar);
        statement.bindStringOrNull(8 + start, model.destination);
        // Dates take placeholders 9 and 10 as numbers. When the converter yields null,
        // bindNumberOrNull binds SQL NULL.
        statement.bindNumberOrNull(9 + start, dateConverter.getDBValue(model.trip_start));
        statement.bindNumberOrNull(10 + start, dateConverter.getDBValue(model.trip_end));
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, Vacation model) {
        bindToInsertStatement(statement, model, 0);
        // The ten SET placeholders come first, so the WHERE id takes number 11. Adding a column
        // shifts this index.
        statement.bindStringOrNull(11, model.id);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, Vacation model) {
        // The single placeholder is the id in the WHERE of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.id);
    }

    @Override
    public void bindToInsertValues(ContentValues values, Vacation model) {
        values.put("`id`", model.id);
        values.put("`poi`", model.poi);
        values.put("`poiTitle`", model.poiTitle);
        values.put("`title`", model.title);
        values.put("`owner`", model.owner);
        values.put("`ownerName`", model.ownerName);
        values.put("`ownerAvatar`", model.ownerAvatar);
        values.put("`destination`", model.destination);
        // The ContentValues path stores the same converted Long as the statement path, so both
        // write identical rows.
        values.put("`trip_start`", dateConverter.getDBValue(model.trip_start));
        values.put("`trip_end`", dateConverter.getDBValue(model.trip_end));
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, Vacation model) {
        model.id = cursor.getStringOrDefault("id");
        model.poi = cursor.getStringOrDefault("poi");
        model.poiTitle = cursor.getStringOrDefault("poiTitle");
        model.title = cursor.getStringOrDefault("title");
        model.owner = cursor.getStringOrDefault("owner");
        model.ownerName = cursor.getStringOrDefault("ownerName");
        model.ownerAvatar = cursor.getStringOrDefault("ownerAvatar");
        model.destination = cursor.getStringOrDefault("destination");
        // Dates are read through readDate, so an absent or NULL column gives a null Date rather
        // than a converted number.
        model.trip_start = readDate(cursor, "trip_start");
        model.trip_end = readDate(cursor, "trip_end");
    }

    private Date readDate(FlowCursor cursor, String column) {
        // getColumnIndex gives -1 when the cursor lacks the column, for example when a query
        // selected only some columns.
        int index = cursor.getColumnIndex(column);
        // The index check runs before isNull, so isNull never receives -1. A stored 0 is not NULL
        // and reads back as a Date at epoch millisecond 0, not as null.
        return index == -1 || cursor.isNull(index) ? null : dateConverter.getModelValue(cursor.getLong(index));
    }

    @Override
    public boolean exists(Vacation model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(Vacation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Vacation model) {
        OperatorGroup clause = OperatorGroup.clause();
        // id is the only key column, matching PRIMARY KEY(`id`) in the creation query.
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public String getCreationQuery() {
        // The trip dates are INTEGER columns holding the converter's Long value.
        return "CREATE TABLE IF NOT EXISTS `Vacation`(`id` TEXT, `poi` TEXT, `poiTitle` TEXT, `title` TEXT, `owner` TEXT, `ownerName` TEXT, `ownerAvatar` TEXT, `destination` TEXT, `trip_start` INTEGER, `trip_end` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public String getCompiledStatementQuery() {
        return "INSERT INTO `Vacation`(`id`,`poi`,`poiTitle`,`title`,`owner`,`ownerName`,`ownerAvatar`,`destination`,`trip_start`,`trip_end`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public String getUpdateStatementQuery() {
        return "UPDATE `Vacation` SET `id`=?,`poi`=?,`poiTitle`=?,`title`=?,`owner`=?,`ownerName`=?,`ownerAvatar`=?,`destination`=?,`trip_start`=?,`trip_end`=? WHERE `id`=?";
    }

    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM `Vacation` WHERE `id`=?";
    }
}
