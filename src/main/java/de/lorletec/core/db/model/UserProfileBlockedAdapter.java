/*
 * Maps KeyValueModel rows to and from the UserProfileBlocked table for the DBFlow ORM, with
 * model.value stored in column parentId and model.key stored in column id, the primary key. Each
 * bind method fills placeholders in the order of the matching SQL string below, so the string and
 * its bind method must change together. Existence checks and the delete and update statements all
 * match on id alone. As a result, two models with the same key address the same row whatever their
 * parentId.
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

public final class UserProfileBlockedAdapter extends ModelAdapter<KeyValueModel> {
   public static final Property<String> PARENT_ID = new Property(KeyValueModel.class, "parentId");
   public static final Property<String> ID = new Property(KeyValueModel.class, "id");
   public static final IProperty[] ALL_PROPERTIES = new IProperty[]{PARENT_ID, ID};

   public UserProfileBlockedAdapter(DatabaseDefinition definition) {
      super(definition);
   }

   /**
    * Binds only the key, because the delete query's single placeholder is the id in its WHERE
    * clause.
    */
   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, KeyValueModel model) {
      statement.bindStringOrNull(1, model.key);
   }

   /**
    * Positions are offset by start so the same binding can follow other bound values. With start
    * 0, value fills slot 1 (parentId) and key fills slot 2 (id), matching the insert query's
    * column order.
    */
   @Override
   public final void bindToInsertStatement(DatabaseStatement statement, KeyValueModel model, int start) {
      statement.bindStringOrNull(start + 1, model.value);
      statement.bindStringOrNull(start + 2, model.key);
   }

   @Override
   public final void bindToInsertValues(ContentValues values, KeyValueModel model) {
      values.put("`parentId`", model.value);
      values.put("`id`", model.key);
   }

   /**
    * Slots 1 and 2 are the SET values and slot 3 is the WHERE id. Because the key fills both slots
    * 2 and 3, an update can change parentId but rewrites id to the value it already matched.
    */
   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, KeyValueModel model) {
      statement.bindStringOrNull(1, model.value);
      statement.bindStringOrNull(2, model.key);
      statement.bindStringOrNull(3, model.key);
   }

   /**
    * Runs a SELECT COUNT over the table, filtered by the primary key clause. The row exists when
    * that count query reports data.
    */
   @Override
   public final boolean exists(KeyValueModel model, DatabaseWrapper wrapper) {
      return SQLite.selectCountOf().from(KeyValueModel.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
   }

   /**
    * The clause holds only id = model.key. A null key therefore builds a comparison against null
    * rather than selecting every row.
    */
   @Override
   public final OperatorGroup getPrimaryConditionClause(KeyValueModel model) {
      OperatorGroup group = OperatorGroup.clause();
      group.and(ID.eq(model.key));
      return group;
   }

   /**
    * Reads the columns by name, not position. getStringOrDefault supplies the library default when
    * a column is absent or null.
    */
   @Override
   public final void loadFromCursor(FlowCursor cursor, KeyValueModel model) {
      model.value = cursor.getStringOrDefault("parentId");
      model.key = cursor.getStringOrDefault("id");
   }

   @Override
   public final KeyValueModel newInstance() {
      return new KeyValueModel();
   }

   @Override
   public final IProperty[] getAllColumnProperties() {
      return ALL_PROPERTIES;
   }

   @Override
   public final String getCreationQuery() {
      return "CREATE TABLE IF NOT EXISTS `UserProfileBlocked`(`parentId` TEXT, `id` TEXT, PRIMARY KEY(`id`))";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `UserProfileBlocked` WHERE `id`=?";
   }

   @Override
   public final Class<KeyValueModel> getModelClass() {
      return KeyValueModel.class;
   }

   /**
    * Accepts names with or without backticks, because quoteIfNeeded normalises both to the quoted
    * form before comparing. For example, "id" and "`id`" both return ID.
    */
   @Override
   public final Property getProperty(String columnName) {
      String quotedName = QueryBuilder.quoteIfNeeded(columnName);
      if (quotedName.equals("`id`")) {
         return ID;
      }
      if (quotedName.equals("`parentId`")) {
         return PARENT_ID;
      }

      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
   }

   @Override
   public final String getTableName() {
      return "`UserProfileBlocked`";
   }

   @Override
   public final String getUpdateStatementQuery() {
      return "UPDATE `UserProfileBlocked` SET `parentId`=?,`id`=? WHERE `id`=?";
   }

   @Override
   public final String getCompiledStatementQuery() {
      return "INSERT INTO `UserProfileBlocked`(`parentId`,`id`) VALUES (?,?)";
   }
}
