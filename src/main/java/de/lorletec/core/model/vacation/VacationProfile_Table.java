/*
 * Binds VacationProfile models to the SQLite table VacationProfile for DBFlow. The Property
 * constants name the columns. The bind methods fill the prepared INSERT, UPDATE and DELETE
 * statements whose SQL strings sit at the end, and loadFromCursor reads rows back. A row is keyed
 * by the pair profileId and vacationId, which getPrimaryConditionClause, exists and the UPDATE and
 * DELETE WHERE clauses all use. The status enum is stored as the text of its constant name and
 * parsed back with valueOf.
 */
package de.lorletec.core.model.vacation;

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

import app.model3.InvitationStatus;

/**
 * Maps VacationProfile, a participant of a vacation, to its table, keyed by profile and vacation.
 * The invitation status is stored by its constant name.
 */
public final class VacationProfile_Table extends ModelAdapter<VacationProfile> {
    public static final Property<String> profileId = new Property<>(VacationProfile.class, "profileId");
    public static final Property<String> vacationId = new Property<>(VacationProfile.class, "vacationId");
    public static final Property<String> username = new Property<>(VacationProfile.class, "username");
    public static final Property<String> avatarUrl = new Property<>(VacationProfile.class, "avatarUrl");
    public static final Property<String> status = new Property<>(VacationProfile.class, "status");
    /**
     * The order matches the INSERT column list. getProperty searches this array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{profileId, vacationId, username, avatarUrl, status};

    public VacationProfile_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public Class<VacationProfile> getModelClass() {
        return VacationProfile.class;
    }

    @Override
    public String getTableName() {
        return "`VacationProfile`";
    }

    @Override
    public VacationProfile newInstance() {
        return new VacationProfile();
    }

    @Override
    public Property getProperty(String columnName) {
        // Each property's query text is compared with the name after quoting it the same way. An
        // unknown name throws rather than returning null.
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
    public void bindToInsertStatement(DatabaseStatement statement, VacationProfile model, int start) {
        // Placeholders 1 to 5 (plus start) follow the column order of getCompiledStatementQuery.
        // start lets a caller shift them.
        statement.bindStringOrNull(1 + start, model.profileId);
        statement.bindStringOrNull(2 + start, model.vacationId);
        statement.bindStringOrNull(3 + start, model.username);
        statement.bindStringOrNull(4 + start, model.avatarUrl);
        // A null status binds SQL NULL; any other status binds the enum constant's name() text.
        statement.bindStringOrNull(5 + start, model.status == null ? null : model.status.name());
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, VacationProfile model) {
        // Placeholders 1 to 5 fill the SET list, then 6 and 7 fill the WHERE key. Both come from
        // the same model fields, so a row is located by the very key it is set to.
        bindToInsertStatement(statement, model, 0);
        statement.bindStringOrNull(6, model.profileId);
        statement.bindStringOrNull(7, model.vacationId);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, VacationProfile model) {
        // Placeholders 1 and 2 are the two key columns in the WHERE of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.profileId);
        statement.bindStringOrNull(2, model.vacationId);
    }

    @Override
    public void bindToInsertValues(ContentValues values, VacationProfile model) {
        values.put("`profileId`", model.profileId);
        values.put("`vacationId`", model.vacationId);
        values.put("`username`", model.username);
        values.put("`avatarUrl`", model.avatarUrl);
        values.put("`status`", model.status == null ? null : model.status.name());
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, VacationProfile model) {
        model.profileId = cursor.getStringOrDefault("profileId");
        model.vacationId = cursor.getStringOrDefault("vacationId");
        model.username = cursor.getStringOrDefault("username");
        model.avatarUrl = cursor.getStringOrDefault("avatarUrl");
        String s = cursor.getStringOrDefault("status");
        // valueOf throws IllegalArgumentException when the stored text matches no constant.
        // Renaming an InvitationStatus constant therefore breaks reading rows already stored under
        // the old name.
        model.status = s == null ? null : InvitationStatus.valueOf(s);
    }

    @Override
    public boolean exists(VacationProfile model, DatabaseWrapper wrapper) {
        // Returns true when a row with both this profileId and this vacationId is present.
        return SQLite.selectCountOf().from(VacationProfile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(VacationProfile model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(profileId.eq(model.profileId));
        clause.and(vacationId.eq(model.vacationId));
        return clause;
    }

    @Override
    public String getCreationQuery() {
        // The composite key lets one profile join many vacations, and one vacation have many
        // profiles, but each pair appears only once.
        return "CREATE TABLE IF NOT EXISTS `VacationProfile`(`profileId` TEXT, `vacationId` TEXT, `username` TEXT, `avatarUrl` TEXT, `status` TEXT, PRIMARY KEY(`profileId`, `vacationId`))";
    }

    @Override
    public String getCompiledStatementQuery() {
        return "INSERT INTO `VacationProfile`(`profileId`,`vacationId`,`username`,`avatarUrl`,`status`) VALUES (?,?,?,?,?)";
    }

    @Override
    public String getUpdateStatementQuery() {
        return "UPDATE `VacationProfile` SET `profileId`=?,`vacationId`=?,`username`=?,`avatarUrl`=?,`status`=? WHERE `profileId`=? AND `vacationId`=?";
    }

    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM `VacationProfile` WHERE `profileId`=? AND `vacationId`=?";
    }
}
