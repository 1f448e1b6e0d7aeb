/*
 * Maps UserProfileFollower objects to the UserProfileFollower table for DBFlow. The model's userId
 * field is written to and read from the column named id, which is the table's primary key, while
 * parentId maps to a column of its own name. Insert, update, delete, exists and cursor loading all
 * keep this userId-to-id pairing, so any query built from the ID property compares against userId
 * values.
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

public final class UserProfileFollowerAdapter extends ModelAdapter<UserProfileFollower> {
    public final static Property<String> PARENT_ID = new Property(UserProfileFollower.class, "parentId");
    /**
     * The column is id, although the model field is userId; filter on this property with user ids.
     */
    public final static Property<String> ID = new Property(UserProfileFollower.class, "id");
    public final static IProperty[] ALL_COLUMNS = new IProperty[]{PARENT_ID, ID};

    public UserProfileFollowerAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * userId fills the single placeholder of the delete query.
     */
    public final void bindToDeleteStatement(DatabaseStatement paramDatabaseStatement, UserProfileFollower paramUserProfileFollower) {
        paramDatabaseStatement.bindStringOrNull(1, paramUserProfileFollower.userId);
    }

    /**
     * With an offset of 0, parentId binds to 1 and userId to 2; the offset lets these values
     * follow earlier placeholders.
     */
    public final void bindToInsertStatement(DatabaseStatement paramDatabaseStatement, UserProfileFollower paramUserProfileFollower, int paramInt) {
        paramDatabaseStatement.bindStringOrNull(1 + paramInt, paramUserProfileFollower.parentId);
        paramDatabaseStatement.bindStringOrNull(paramInt + 2, paramUserProfileFollower.userId);
    }

    public final void bindToInsertValues(ContentValues paramContentValues, UserProfileFollower paramUserProfileFollower) {
        paramContentValues.put("`parentId`", paramUserProfileFollower.parentId);
        // The key is the column name id, not the field name userId.
        paramContentValues.put("`id`", paramUserProfileFollower.userId);
    }

    /**
     * Index 3 feeds the WHERE placeholder with the same userId as index 2, so a row is matched by
     * the user id it already has.
     */
    public final void bindToUpdateStatement(DatabaseStatement paramDatabaseStatement, UserProfileFollower paramUserProfileFollower) {
        paramDatabaseStatement.bindStringOrNull(1, paramUserProfileFollower.parentId);
        paramDatabaseStatement.bindStringOrNull(2, paramUserProfileFollower.userId);
        paramDatabaseStatement.bindStringOrNull(3, paramUserProfileFollower.userId);
    }

    public final boolean exists(UserProfileFollower paramUserProfileFollower, DatabaseWrapper paramDatabaseWrapper) {
        return SQLite.selectCountOf(new IProperty[0]).from(UserProfileFollower.class).where(getPrimaryConditionClause(paramUserProfileFollower)).hasData(paramDatabaseWrapper);
    }

    /**
     * The single condition compares the id column with the model's userId.
     */
    public final OperatorGroup getPrimaryConditionClause(UserProfileFollower paramUserProfileFollower) {
        OperatorGroup localOperatorGroup = OperatorGroup.clause();
        localOperatorGroup.and(ID.eq(paramUserProfileFollower.userId));
        return localOperatorGroup;
    }

    public final void loadFromCursor(FlowCursor paramFlowCursor, UserProfileFollower paramUserProfileFollower) {
        paramUserProfileFollower.parentId = paramFlowCursor.getStringOrDefault("parentId");
        // The id column goes back into userId, matching the insert binding.
        paramUserProfileFollower.userId = paramFlowCursor.getStringOrDefault("id");
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMNS;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `UserProfileFollower`(`parentId`,`id`) VALUES (?,?)";
    }

    public final String getCreationQuery() {
        // Only id is unique, so a user id can appear in one row only; inserting the same user
        // under another parentId violates the primary key.
        return "CREATE TABLE IF NOT EXISTS `UserProfileFollower`(`parentId` TEXT, `id` TEXT, PRIMARY KEY(`id`))";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserProfileFollower` WHERE `id`=?";
    }

    public final Class<UserProfileFollower> getModelClass() {
        return UserProfileFollower.class;
    }

    /**
     * id and parentId match with or without backticks; any other name throws
     * IllegalArgumentException.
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
        return "`UserProfileFollower`";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `UserProfileFollower` SET `parentId`=?,`id`=? WHERE `id`=?";
    }

    public final UserProfileFollower newInstance() {
        return new UserProfileFollower();
    }
}
