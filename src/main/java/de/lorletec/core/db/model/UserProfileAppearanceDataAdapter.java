/*
 * Maps UserProfileAppearanceData objects onto rows of a 38-column SQLite table through DBFlow's
 * ModelAdapter contract, with the text column id as the primary key. Static Property constants
 * name each column; they are gathered in ALL_COLUMN_PROPERTIES and resolved by name in
 * getProperty. The create, insert, update and delete SQL is fixed text whose placeholders are
 * filled by the matching bind methods, so each statement string and its bind method must keep the
 * same column order and count. Writes go from model to statement or ContentValues, and reads go
 * from cursor to model in loadFromCursor. exists and the update and delete statements find a row
 * by id alone.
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

/**
 * Model fields map to columns by type: int fields go to INTEGER, float fields to REAL, String
 * fields to TEXT, and boolean fields to INTEGER as 0 or 1.
 */
public final class UserProfileAppearanceDataAdapter extends ModelAdapter<UserProfileAppearanceData> {

  /**
   * This is the primary key column. getPrimaryConditionClause, the update WHERE and the delete
   * statement all match rows on this property alone.
   */
  public static final Property<String> ID = new Property<>(UserProfileAppearanceData.class, "id");

  /**
   * Integer-typed properties map to INTEGER columns and are bound with bindLong from the model's
   * int fields.
   */
  public static final Property<Integer> HEIGHT = new Property<>(UserProfileAppearanceData.class, "height");

  /**
   * String-typed properties map to TEXT columns, and a null field is stored as SQL NULL.
   */
  public static final Property<String> SPORTS = new Property<>(UserProfileAppearanceData.class, "sports");

  public static final Property<String> LANGUAGE = new Property<>(UserProfileAppearanceData.class, "language");

  public static final Property<Integer> IG_COUNT = new Property<>(UserProfileAppearanceData.class, "ig_count");

  public static final Property<Integer> FB_COUNT = new Property<>(UserProfileAppearanceData.class, "fb_count");

  /**
   * Float-typed properties map to REAL columns, and the bind methods widen the float fields to
   * double before binding.
   */
  public static final Property<Float> WATER = new Property<>(UserProfileAppearanceData.class, "water");

  public static final Property<Float> FAT_MASS = new Property<>(UserProfileAppearanceData.class, "fat_mass");

  public static final Property<Float> FAT_VISCERAL = new Property<>(UserProfileAppearanceData.class, "fat_visceral");

  public static final Property<Float> FAT_ESSENTIAL = new Property<>(UserProfileAppearanceData.class, "fat_essential");

  public static final Property<Float> FAT_RESERVE = new Property<>(UserProfileAppearanceData.class, "fat_reserve");

  public static final Property<Float> MUSCLE_MASS = new Property<>(UserProfileAppearanceData.class, "muscle_mass");

  public static final Property<Float> LEFT_ARM_MUSCLES = new Property<>(UserProfileAppearanceData.class, "left_arm_muscles");

  public static final Property<Float> RIGHT_ARM_MUSCLES = new Property<>(UserProfileAppearanceData.class, "right_arm_muscles");

  public static final Property<Float> LEFT_LEG_MUSCLES = new Property<>(UserProfileAppearanceData.class, "left_leg_muscles");

  public static final Property<Float> RIGHT_LEG_MUSCLES = new Property<>(UserProfileAppearanceData.class, "right_leg_muscles");

  public static final Property<Float> TORSO_MUSCLES = new Property<>(UserProfileAppearanceData.class, "torso_muscles");

  public static final Property<Float> BIO_AGE = new Property<>(UserProfileAppearanceData.class, "bio_age");

  /**
   * Unlike the other columns, this name is camel case. getProperty, the SQL strings and
   * loadFromCursor all spell it exactly as bodycheckId, so a snake-case lookup would not match.
   */
  public static final Property<String> BODYCHECK_ID = new Property<>(UserProfileAppearanceData.class, "bodycheckId");

  public static final Property<Float> WEIGHT = new Property<>(UserProfileAppearanceData.class, "weight");

  public static final Property<Float> BACAL_METABOLIC_RATE = new Property<>(UserProfileAppearanceData.class, "bacal_metabolic_rate");

  public static final Property<Float> BODY_MASS_INDEX = new Property<>(UserProfileAppearanceData.class, "body_mass_index");

  public static final Property<Float> FAT_VISCERAL_RATE = new Property<>(UserProfileAppearanceData.class, "fat_visceral_rate");

  public static final Property<String> STOCK = new Property<>(UserProfileAppearanceData.class, "stock");

  public static final Property<String> PREF = new Property<>(UserProfileAppearanceData.class, "pref");

  public static final Property<String> INTOLERS = new Property<>(UserProfileAppearanceData.class, "intolers");

  public static final Property<String> NON_PREFS = new Property<>(UserProfileAppearanceData.class, "non_prefs");

  public static final Property<String> SOCIAL_CULTURAL_ADJUST = new Property<>(UserProfileAppearanceData.class, "social_cultural_adjust");

  public static final Property<String> VITAMINS = new Property<>(UserProfileAppearanceData.class, "vitamins");

  /**
   * Boolean-typed properties are stored in INTEGER columns as 1 for true and 0 for false, both in
   * the creation query and on every write path.
   */
  public static final Property<Boolean> BODY_SPECIFICS = new Property<>(UserProfileAppearanceData.class, "body_specifics");

  public static final Property<Boolean> DIABETES = new Property<>(UserProfileAppearanceData.class, "diabetes");

  public static final Property<Boolean> HEART_DESEASE = new Property<>(UserProfileAppearanceData.class, "heart_desease");

  public static final Property<Integer> MEALS_PER_DAY = new Property<>(UserProfileAppearanceData.class, "meals_per_day");

  public static final Property<Integer> SNAKS_PER_DAY = new Property<>(UserProfileAppearanceData.class, "snaks_per_day");

  public static final Property<String> TRAINING_TIME = new Property<>(UserProfileAppearanceData.class, "training_time");

  public static final Property<Boolean> OFFICE_MEAL = new Property<>(UserProfileAppearanceData.class, "office_meal");

  public static final Property<Boolean> EASY_PREPARE = new Property<>(UserProfileAppearanceData.class, "easy_prepare");

  public static final Property<Boolean> IS_MENSTRUATION = new Property<>(UserProfileAppearanceData.class, "is_menstruation");

  /**
   * Holds all 38 columns in the same order as the creation, insert and update statements. A new
   * column has to be added here as well as in each SQL string, each bind method, getProperty and
   * loadFromCursor.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,HEIGHT,SPORTS,LANGUAGE,IG_COUNT,FB_COUNT,WATER,FAT_MASS,FAT_VISCERAL,FAT_ESSENTIAL,FAT_RESERVE,MUSCLE_MASS,LEFT_ARM_MUSCLES,RIGHT_ARM_MUSCLES,LEFT_LEG_MUSCLES,RIGHT_LEG_MUSCLES,TORSO_MUSCLES,BIO_AGE,BODYCHECK_ID,WEIGHT,BACAL_METABOLIC_RATE,BODY_MASS_INDEX,FAT_VISCERAL_RATE,STOCK,PREF,INTOLERS,NON_PREFS,SOCIAL_CULTURAL_ADJUST,VITAMINS,BODY_SPECIFICS,DIABETES,HEART_DESEASE,MEALS_PER_DAY,SNAKS_PER_DAY,TRAINING_TIME,OFFICE_MEAL,EASY_PREPARE,IS_MENSTRUATION};

  @Override
  public final Class<UserProfileAppearanceData> getModelClass() {
    return UserProfileAppearanceData.class;
  }

  @Override
  public final String getTableName() {
    // The backticks quote the name the same way the SQL strings below do.
    return "`UserProfileAppearanceData`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the shared static array itself, so writing into the returned array would change it
    // for every later caller.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // Normalizes the name to backtick-quoted form, so both "height" and "`height`" reach the same
    // case. Matching is exact and case-sensitive: "Height" becomes "`Height`", hits no case, and
    // ends in the exception below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return ID;
      }
      case "`height`": {
        return HEIGHT;
      }
      case "`sports`": {
        return SPORTS;
      }
      case "`language`": {
        return LANGUAGE;
      }
      case "`ig_count`": {
        return IG_COUNT;
      }
      case "`fb_count`": {
        return FB_COUNT;
      }
      case "`water`": {
        return WATER;
      }
      case "`fat_mass`": {
        return FAT_MASS;
      }
      case "`fat_visceral`": {
        return FAT_VISCERAL;
      }
      case "`fat_essential`": {
        return FAT_ESSENTIAL;
      }
      case "`fat_reserve`": {
        return FAT_RESERVE;
      }
      case "`muscle_mass`": {
        return MUSCLE_MASS;
      }
      case "`left_arm_muscles`": {
        return LEFT_ARM_MUSCLES;
      }
      case "`right_arm_muscles`": {
        return RIGHT_ARM_MUSCLES;
      }
      case "`left_leg_muscles`": {
        return LEFT_LEG_MUSCLES;
      }
      case "`right_leg_muscles`": {
        return RIGHT_LEG_MUSCLES;
      }
      case "`torso_muscles`": {
        return TORSO_MUSCLES;
      }
      case "`bio_age`": {
        return BIO_AGE;
      }
      case "`bodycheckId`": {
        return BODYCHECK_ID;
      }
      case "`weight`": {
        return WEIGHT;
      }
      case "`bacal_metabolic_rate`": {
        return BACAL_METABOLIC_RATE;
      }
      case "`body_mass_index`": {
        return BODY_MASS_INDEX;
      }
      case "`fat_visceral_rate`": {
        return FAT_VISCERAL_RATE;
      }
      case "`stock`": {
        return STOCK;
      }
      case "`pref`": {
        return PREF;
      }
      case "`intolers`": {
        return INTOLERS;
      }
      case "`non_prefs`": {
        return NON_PREFS;
      }
      case "`social_cultural_adjust`": {
        return SOCIAL_CULTURAL_ADJUST;
      }
      case "`vitamins`": {
        return VITAMINS;
      }
      case "`body_specifics`": {
        return BODY_SPECIFICS;
      }
      case "`diabetes`": {
        return DIABETES;
      }
      case "`heart_desease`": {
        return HEART_DESEASE;
      }
      case "`meals_per_day`": {
        return MEALS_PER_DAY;
      }
      case "`snaks_per_day`": {
        return SNAKS_PER_DAY;
      }
      case "`training_time`": {
        return TRAINING_TIME;
      }
      case "`office_meal`": {
        return OFFICE_MEAL;
      }
      case "`easy_prepare`": {
        return EASY_PREPARE;
      }
      case "`is_menstruation`": {
        return IS_MENSTRUATION;
      }
      // Any name outside the 38 columns, including a known name in different case, throws instead
      // of returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an already created table as it is, so a column added to this string
    // does not appear in an existing database through this query alone. Booleans are INTEGER and
    // floats are REAL here, matching how the bind methods write them.
    return "CREATE TABLE IF NOT EXISTS `UserProfileAppearanceData`(`id` TEXT, `height` INTEGER, `sports` TEXT, `language` TEXT, `ig_count` INTEGER, `fb_count` INTEGER, `water` REAL, `fat_mass` REAL, `fat_visceral` REAL, `fat_essential` REAL, `fat_reserve` REAL, `muscle_mass` REAL, `left_arm_muscles` REAL, `right_arm_muscles` REAL, `left_leg_muscles` REAL, `right_leg_muscles` REAL, `torso_muscles` REAL, `bio_age` REAL, `bodycheckId` TEXT, `weight` REAL, `bacal_metabolic_rate` REAL, `body_mass_index` REAL, `fat_visceral_rate` REAL, `stock` TEXT, `pref` TEXT, `intolers` TEXT, `non_prefs` TEXT, `social_cultural_adjust` TEXT, `vitamins` TEXT, `body_specifics` INTEGER, `diabetes` INTEGER, `heart_desease` INTEGER, `meals_per_day` INTEGER, `snaks_per_day` INTEGER, `training_time` TEXT, `office_meal` INTEGER, `easy_prepare` INTEGER, `is_menstruation` INTEGER, PRIMARY KEY(`id`))";
  }

  /**
   * The definition is handed to ModelAdapter, which ties this adapter to the database that holds
   * the table.
   */
  public UserProfileAppearanceDataAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Parameters are numbered from 1 + start to 38 + start, in the column order of
   * getCompiledStatementQuery. With start 0, id goes to parameter 1 and is_menstruation to
   * parameter 38. The offset lets these values follow any parameters that come before them in the
   * statement.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      UserProfileAppearanceData model, int start) {
    // bindStringOrNull binds SQL NULL for a null string, so a missing text field is stored as NULL
    // instead of failing the bind.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindLong(2 + start, model.height);
    statement.bindStringOrNull(3 + start, model.sports);
    statement.bindStringOrNull(4 + start, model.language);
    statement.bindLong(5 + start, model.ig_count);
    statement.bindLong(6 + start, model.fb_count);
    // Float fields are widened to double for bindDouble. A field holding 0.1f is therefore stored
    // as 0.10000000149011612, not exactly 0.1.
    statement.bindDouble(7 + start, model.water);
    statement.bindDouble(8 + start, model.fat_mass);
    statement.bindDouble(9 + start, model.fat_visceral);
    statement.bindDouble(10 + start, model.fat_essential);
    statement.bindDouble(11 + start, model.fat_reserve);
    statement.bindDouble(12 + start, model.muscle_mass);
    statement.bindDouble(13 + start, model.left_arm_muscles);
    statement.bindDouble(14 + start, model.right_arm_muscles);
    statement.bindDouble(15 + start, model.left_leg_muscles);
    statement.bindDouble(16 + start, model.right_leg_muscles);
    statement.bindDouble(17 + start, model.torso_muscles);
    statement.bindDouble(18 + start, model.bio_age);
    statement.bindStringOrNull(19 + start, model.bodycheckId);
    statement.bindDouble(20 + start, model.weight);
    statement.bindDouble(21 + start, model.bacal_metabolic_rate);
    statement.bindDouble(22 + start, model.body_mass_index);
    statement.bindDouble(23 + start, model.fat_visceral_rate);
    statement.bindStringOrNull(24 + start, model.stock);
    statement.bindStringOrNull(25 + start, model.pref);
    statement.bindStringOrNull(26 + start, model.intolers);
    statement.bindStringOrNull(27 + start, model.non_prefs);
    statement.bindStringOrNull(28 + start, model.social_cultural_adjust);
    statement.bindStringOrNull(29 + start, model.vitamins);
    // true binds 1 and false binds 0, which loadFromCursor reads back as the boolean field.
    statement.bindLong(30 + start, model.body_specifics ? 1L : 0L);
    statement.bindLong(31 + start, model.diabetes ? 1L : 0L);
    statement.bindLong(32 + start, model.heart_desease ? 1L : 0L);
    statement.bindLong(33 + start, model.meals_per_day);
    statement.bindLong(34 + start, model.snaks_per_day);
    statement.bindStringOrNull(35 + start, model.training_time);
    statement.bindLong(36 + start, model.office_meal ? 1L : 0L);
    statement.bindLong(37 + start, model.easy_prepare ? 1L : 0L);
    statement.bindLong(38 + start, model.is_menstruation ? 1L : 0L);
  }

  /**
   * Writes the same values as bindToInsertStatement, but keys them by quoted column name instead
   * of by position. Order does not matter here, but each key must match a column in the creation
   * query.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      UserProfileAppearanceData model) {
    contentValues.put("`id`", model.id);
    contentValues.put("`height`", model.height);
    contentValues.put("`sports`", model.sports);
    contentValues.put("`language`", model.language);
    contentValues.put("`ig_count`", model.ig_count);
    contentValues.put("`fb_count`", model.fb_count);
    contentValues.put("`water`", model.water);
    contentValues.put("`fat_mass`", model.fat_mass);
    contentValues.put("`fat_visceral`", model.fat_visceral);
    contentValues.put("`fat_essential`", model.fat_essential);
    contentValues.put("`fat_reserve`", model.fat_reserve);
    contentValues.put("`muscle_mass`", model.muscle_mass);
    contentValues.put("`left_arm_muscles`", model.left_arm_muscles);
    contentValues.put("`right_arm_muscles`", model.right_arm_muscles);
    contentValues.put("`left_leg_muscles`", model.left_leg_muscles);
    contentValues.put("`right_leg_muscles`", model.right_leg_muscles);
    contentValues.put("`torso_muscles`", model.torso_muscles);
    contentValues.put("`bio_age`", model.bio_age);
    contentValues.put("`bodycheckId`", model.bodycheckId);
    contentValues.put("`weight`", model.weight);
    contentValues.put("`bacal_metabolic_rate`", model.bacal_metabolic_rate);
    contentValues.put("`body_mass_index`", model.body_mass_index);
    contentValues.put("`fat_visceral_rate`", model.fat_visceral_rate);
    contentValues.put("`stock`", model.stock);
    contentValues.put("`pref`", model.pref);
    contentValues.put("`intolers`", model.intolers);
    contentValues.put("`non_prefs`", model.non_prefs);
    contentValues.put("`social_cultural_adjust`", model.social_cultural_adjust);
    contentValues.put("`vitamins`", model.vitamins);
    // Booleans are put as the Integer 1 or 0, matching the INTEGER column type.
    contentValues.put("`body_specifics`", model.body_specifics ? 1 : 0);
    contentValues.put("`diabetes`", model.diabetes ? 1 : 0);
    contentValues.put("`heart_desease`", model.heart_desease ? 1 : 0);
    contentValues.put("`meals_per_day`", model.meals_per_day);
    contentValues.put("`snaks_per_day`", model.snaks_per_day);
    contentValues.put("`training_time`", model.training_time);
    contentValues.put("`office_meal`", model.office_meal ? 1 : 0);
    contentValues.put("`easy_prepare`", model.easy_prepare ? 1 : 0);
    contentValues.put("`is_menstruation`", model.is_menstruation ? 1 : 0);
  }

  /**
   * Binds the 38 SET placeholders of getUpdateStatementQuery at fixed positions 1 to 38, with no
   * start offset, and then the WHERE parameter.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      UserProfileAppearanceData model) {
    statement.bindStringOrNull(1, model.id);
    statement.bindLong(2, model.height);
    statement.bindStringOrNull(3, model.sports);
    statement.bindStringOrNull(4, model.language);
    statement.bindLong(5, model.ig_count);
    statement.bindLong(6, model.fb_count);
    statement.bindDouble(7, model.water);
    statement.bindDouble(8, model.fat_mass);
    statement.bindDouble(9, model.fat_visceral);
    statement.bindDouble(10, model.fat_essential);
    statement.bindDouble(11, model.fat_reserve);
    statement.bindDouble(12, model.muscle_mass);
    statement.bindDouble(13, model.left_arm_muscles);
    statement.bindDouble(14, model.right_arm_muscles);
    statement.bindDouble(15, model.left_leg_muscles);
    statement.bindDouble(16, model.right_leg_muscles);
    statement.bindDouble(17, model.torso_muscles);
    statement.bindDouble(18, model.bio_age);
    statement.bindStringOrNull(19, model.bodycheckId);
    statement.bindDouble(20, model.weight);
    statement.bindDouble(21, model.bacal_metabolic_rate);
    statement.bindDouble(22, model.body_mass_index);
    statement.bindDouble(23, model.fat_visceral_rate);
    statement.bindStringOrNull(24, model.stock);
    statement.bindStringOrNull(25, model.pref);
    statement.bindStringOrNull(26, model.intolers);
    statement.bindStringOrNull(27, model.non_prefs);
    statement.bindStringOrNull(28, model.social_cultural_adjust);
    statement.bindStringOrNull(29, model.vitamins);
    statement.bindLong(30, model.body_specifics ? 1L : 0L);
    statement.bindLong(31, model.diabetes ? 1L : 0L);
    statement.bindLong(32, model.heart_desease ? 1L : 0L);
    statement.bindLong(33, model.meals_per_day);
    statement.bindLong(34, model.snaks_per_day);
    statement.bindStringOrNull(35, model.training_time);
    statement.bindLong(36, model.office_meal ? 1L : 0L);
    statement.bindLong(37, model.easy_prepare ? 1L : 0L);
    statement.bindLong(38, model.is_menstruation ? 1L : 0L);
    // Parameter 39 is the WHERE `id`=? placeholder. Because it and parameter 1 both come from
    // model.id, an update only rewrites the row that already has the model's id and never changes
    // the key itself.
    statement.bindStringOrNull(39, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      UserProfileAppearanceData model) {
    // Fills the single placeholder of getDeleteStatementQuery, so a delete removes the row with
    // the model's id and ignores every other field.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The statement has 38 columns and 38 question marks. A count or order mismatch with
    // bindToInsertStatement would shift values into the wrong columns or leave parameters unbound.
    return "INSERT INTO `UserProfileAppearanceData`(`id`,`height`,`sports`,`language`,`ig_count`,`fb_count`,`water`,`fat_mass`,`fat_visceral`,`fat_essential`,`fat_reserve`,`muscle_mass`,`left_arm_muscles`,`right_arm_muscles`,`left_leg_muscles`,`right_leg_muscles`,`torso_muscles`,`bio_age`,`bodycheckId`,`weight`,`bacal_metabolic_rate`,`body_mass_index`,`fat_visceral_rate`,`stock`,`pref`,`intolers`,`non_prefs`,`social_cultural_adjust`,`vitamins`,`body_specifics`,`diabetes`,`heart_desease`,`meals_per_day`,`snaks_per_day`,`training_time`,`office_meal`,`easy_prepare`,`is_menstruation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Sets every column including id, and the final placeholder is the WHERE key, bound separately
    // as parameter 39.
    return "UPDATE `UserProfileAppearanceData` SET `id`=?,`height`=?,`sports`=?,`language`=?,`ig_count`=?,`fb_count`=?,`water`=?,`fat_mass`=?,`fat_visceral`=?,`fat_essential`=?,`fat_reserve`=?,`muscle_mass`=?,`left_arm_muscles`=?,`right_arm_muscles`=?,`left_leg_muscles`=?,`right_leg_muscles`=?,`torso_muscles`=?,`bio_age`=?,`bodycheckId`=?,`weight`=?,`bacal_metabolic_rate`=?,`body_mass_index`=?,`fat_visceral_rate`=?,`stock`=?,`pref`=?,`intolers`=?,`non_prefs`=?,`social_cultural_adjust`=?,`vitamins`=?,`body_specifics`=?,`diabetes`=?,`heart_desease`=?,`meals_per_day`=?,`snaks_per_day`=?,`training_time`=?,`office_meal`=?,`easy_prepare`=?,`is_menstruation`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserProfileAppearanceData` WHERE `id`=?";
  }

  @Override
  public final UserProfileAppearanceData newInstance() {
    // Supplies the empty model that loadFromCursor then fills from a row.
    return new UserProfileAppearanceData();
  }

  @Override
  public final boolean exists(UserProfileAppearanceData model, DatabaseWrapper wrapper) {
    // Counts the rows that satisfy getPrimaryConditionClause, so existence depends on the id
    // alone. A model whose other fields differ from the stored row still counts as existing.
    return SQLite.selectCountOf()
    .from(UserProfileAppearanceData.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      UserProfileAppearanceData model) {
    // Only id is added to the clause, matching the single-column primary key in the creation
    // query.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      UserProfileAppearanceData model) {
    // The ...OrDefault getters look each column up by name. A cursor that selected only some
    // columns still loads, and the absent fields take the getter's default instead of causing an
    // error.
    model.id = cursor.getStringOrDefault("id");
    model.height = cursor.getIntOrDefault("height");
    model.sports = cursor.getStringOrDefault("sports");
    model.language = cursor.getStringOrDefault("language");
    model.ig_count = cursor.getIntOrDefault("ig_count");
    model.fb_count = cursor.getIntOrDefault("fb_count");
    model.water = cursor.getFloatOrDefault("water");
    model.fat_mass = cursor.getFloatOrDefault("fat_mass");
    model.fat_visceral = cursor.getFloatOrDefault("fat_visceral");
    model.fat_essential = cursor.getFloatOrDefault("fat_essential");
    model.fat_reserve = cursor.getFloatOrDefault("fat_reserve");
    model.muscle_mass = cursor.getFloatOrDefault("muscle_mass");
    model.left_arm_muscles = cursor.getFloatOrDefault("left_arm_muscles");
    model.right_arm_muscles = cursor.getFloatOrDefault("right_arm_muscles");
    model.left_leg_muscles = cursor.getFloatOrDefault("left_leg_muscles");
    model.right_leg_muscles = cursor.getFloatOrDefault("right_leg_muscles");
    model.torso_muscles = cursor.getFloatOrDefault("torso_muscles");
    model.bio_age = cursor.getFloatOrDefault("bio_age");
    model.bodycheckId = cursor.getStringOrDefault("bodycheckId");
    model.weight = cursor.getFloatOrDefault("weight");
    model.bacal_metabolic_rate = cursor.getFloatOrDefault("bacal_metabolic_rate");
    model.body_mass_index = cursor.getFloatOrDefault("body_mass_index");
    model.fat_visceral_rate = cursor.getFloatOrDefault("fat_visceral_rate");
    model.stock = cursor.getStringOrDefault("stock");
    model.pref = cursor.getStringOrDefault("pref");
    model.intolers = cursor.getStringOrDefault("intolers");
    model.non_prefs = cursor.getStringOrDefault("non_prefs");
    model.social_cultural_adjust = cursor.getStringOrDefault("social_cultural_adjust");
    model.vitamins = cursor.getStringOrDefault("vitamins");
    // Booleans take a guarded path. When the column is missing (index -1) or NULL, the field is
    // left untouched rather than reset, so it keeps whatever value the model held before this
    // call.
    int index_body_specifics = cursor.getColumnIndex("body_specifics");
    if(index_body_specifics != -1 && !cursor.isNull(index_body_specifics)) {
      // Reads back the 1 or 0 that the bind methods store for this column.
      model.body_specifics = cursor.getBoolean(index_body_specifics);
    }
    int index_diabetes = cursor.getColumnIndex("diabetes");
    if(index_diabetes != -1 && !cursor.isNull(index_diabetes)) {
      model.diabetes = cursor.getBoolean(index_diabetes);
    }
    int index_heart_desease = cursor.getColumnIndex("heart_desease");
    if(index_heart_desease != -1 && !cursor.isNull(index_heart_desease)) {
      model.heart_desease = cursor.getBoolean(index_heart_desease);
    }
    // Ints and strings return to the ...OrDefault getters. Unlike the booleans around them, these
    // fields are always assigned, even when the column is NULL or absent.
    model.meals_per_day = cursor.getIntOrDefault("meals_per_day");
    model.snaks_per_day = cursor.getIntOrDefault("snaks_per_day");
    model.training_time = cursor.getStringOrDefault("training_time");
    int index_office_meal = cursor.getColumnIndex("office_meal");
    if(index_office_meal != -1 && !cursor.isNull(index_office_meal)) {
      model.office_meal = cursor.getBoolean(index_office_meal);
    }
    int index_easy_prepare = cursor.getColumnIndex("easy_prepare");
    if(index_easy_prepare != -1 && !cursor.isNull(index_easy_prepare)) {
      model.easy_prepare = cursor.getBoolean(index_easy_prepare);
    }
    // Uses the same guard as the other booleans. A row loaded into a reused model can therefore
    // carry over an earlier is_menstruation value when this column is NULL.
    int index_is_menstruation = cursor.getColumnIndex("is_menstruation");
    if(index_is_menstruation != -1 && !cursor.isNull(index_is_menstruation)) {
      model.is_menstruation = cursor.getBoolean(index_is_menstruation);
    }
  }
}
