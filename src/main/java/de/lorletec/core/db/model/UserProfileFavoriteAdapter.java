/*
 * Maps StringPair objects to the UserProfileFavorite table for DBFlow, with two TEXT columns:
 * parentId, and id as the primary key. The bind methods fill the insert, update and delete SQL
 * below in the same column order. loadFromCursor reads a row back by column name. The delete and
 * update statements and exists all find a row through id alone, so parentId never takes part in
 * choosing a row.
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

public final class UserProfileFavoriteAdapter extends ModelAdapter<StringPair> {
    public final static Property<String> PARENT_ID = new Property(StringPair.class, "parentId");
    public final static Property<String> ID = new Property(StringPair.class, "id");
    /**
     * Order matches the column list of the insert SQL.
     */
    public final static IProperty[] ALL_COLUMNS = new IProperty[]{PARENT_ID, ID};

    public UserProfileFavoriteAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * id is the single placeholder of the delete query, so parentId is not bound.
     */
    public final void bindToDeleteStatement(DatabaseStatement paramDatabaseStatement, StringPair paramStringPair) {
        paramDatabaseStatement.bindStringOrNull(1, paramStringPair.id);
    }

    /**
     * paramInt offsets both indexes: with 0, parentId binds to 1 and id to 2; with 3, they bind to
     * 4 and 5.
     */
    public final void bindToInsertStatement(DatabaseStatement paramDatabaseStatement, StringPair paramStringPair, int paramInt) {
        paramDatabaseStatement.bindStringOrNull(1 + paramInt, paramStringPair.parentId);
        paramDatabaseStatement.bindStringOrNull(paramInt + 2, paramStringPair.id);
    }

    public final void bindToInsertValues(ContentValues paramContentValues, StringPair paramStringPair) {
        paramContentValues.put("`parentId`", paramStringPair.parentId);
        paramContentValues.put("`id`", paramStringPair.id);
    }

    /**
     * Index 3 fills the WHERE placeholder with the same id as index 2, so an update only reaches
     * the row that already has this id.
     */
    public final void bindToUpdateStatement(DatabaseStatement paramDatabaseStatement, StringPair paramStringPair) {
        paramDatabaseStatement.bindStringOrNull(1, paramStringPair.parentId);
        paramDatabaseStatement.bindStringOrNull(2, paramStringPair.id);
        paramDatabaseStatement.bindStringOrNull(3, paramStringPair.id);
    }

    /**
     * Counts rows whose id equals the pair's id; two pairs with the same id and different
     * parentIds count as the same row.
     */
    public final boolean exists(StringPair paramStringPair, DatabaseWrapper paramDatabaseWrapper) {
        return SQLite.selectCountOf(new IProperty[0]).from(StringPair.class).where(getPrimaryConditionClause(paramStringPair)).hasData(paramDatabaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(StringPair paramStringPair) {
        OperatorGroup localOperatorGroup = OperatorGroup.clause();
        localOperatorGroup.and(ID.eq(paramStringPair.id));
        return localOperatorGroup;
    }

    /**
     * Reads by column name, so the cursor's column order does not matter.
     */
    public final void loadFromCursor(FlowCursor paramFlowCursor, StringPair paramStringPair) {
        paramStringPair.parentId = paramFlowCursor.getStringOrDefault("parentId");
        paramStringPair.id = paramFlowCursor.getStringOrDefault("id");
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMNS;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `UserProfileFavorite`(`parentId`,`id`) VALUES (?,?)";
    }

    public final String getCreationQuery() {
        // id alone is the key, so two favorites with the same id under different parentIds cannot
        // both be stored.
        return "CREATE TABLE IF NOT EXISTS `UserProfileFavorite`(`parentId` TEXT, `id` TEXT, PRIMARY KEY(`id`))";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserProfileFavorite` WHERE `id`=?";
    }

    public final Class<StringPair> getModelClass() {
        return StringPair.class;
    }

    /**
     * The name is backticked by quoteIfNeeded before matching; anything other than id or parentId
     * throws IllegalArgumentException.
     */
    public final Property getProperty(String paramString) {
        switch (QueryBuilder.quoteIfNeeded(paramString)) {
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            case "`id`":
                return ID;
            case "`parentId`":
                return PARENT_ID;
        }
    }

    public final String getTableName() {
        return "`UserProfileFavorite`";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `UserProfileFavorite` SET `parentId`=?,`id`=? WHERE `id`=?";
    }

    public final StringPair newInstance() {
        return new StringPair();
    }
}
