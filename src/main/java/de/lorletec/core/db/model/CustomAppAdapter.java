/*
 * Maps FlexConfig objects to and from rows of the SQLite table CustomApps through DBFlow's
 * ModelAdapter contract, with an auto-incrementing id column as both primary key and cache key.
 * Static Property objects name each of the 65 columns for typed queries, and getProperty resolves
 * a column name back to one of them. Writes go through bindToInsertStatement, bindToStatement,
 * bindToUpdateStatement or the ContentValues binders. These turn primitive booleans into 1 or 0
 * and send hideShop and the two Set fields through converters taken from the DatabaseHolder at
 * construction. Reads go through loadFromCursor, and the insert, save, update, load and delete
 * overrides keep a model cache keyed by id in step with the table.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Set;

import app.typeconverters.SetTypeConverter;

/**
 * The SQL strings, binding positions, cursor reads, allColumnProperties and getProperty all list
 * the columns in one order: id first, then colorPrimary through enableTrialTrainingLocation.
 * Adding or moving a column means changing the creation query, the three insert and update query
 * strings, bindToInsertStatement, bindToUpdateStatement, bindToInsertValues, loadFromCursor,
 * allColumnProperties and getProperty together. Otherwise placeholders and values fall out of
 * step.
 */
public final class CustomAppAdapter extends ModelAdapter<FlexConfig> {

  /**
   * Primary key column. Its value is model.rowId, which becomes the cache key and the WHERE
   * argument for update, delete and exists once the insert path has written the generated key
   * back.
   */
  public static final Property<Long> idColumn = new Property<>(FlexConfig.class, "id");

  /**
   * The three INTEGER colour columns take model.primaryColor2, model.secondaryColor and
   * model.buttonTextColor. They are bound with bindLong on write and read back with
   * getIntOrDefault.
   */
  public static final Property<Integer> colorPrimaryColumn = new Property<>(FlexConfig.class, "colorPrimary");

  public static final Property<Integer> colorSecondaryColumn = new Property<>(FlexConfig.class, "colorSecondary");

  public static final Property<Integer> colorTextButtonColumn = new Property<>(FlexConfig.class, "colorTextButton");

  /**
   * String columns like this one are bound with bindStringOrNull, so a null model field is stored
   * as SQL NULL and read back through getStringOrDefault.
   */
  public static final Property<String> customButtonTitleColumn = new Property<>(FlexConfig.class, "customButtonTitle");

  public static final Property<String> customButtonUrlColumn = new Property<>(FlexConfig.class, "customButtonUrl");

  public static final Property<String> customButtonServiceUrlColumn = new Property<>(FlexConfig.class, "customButtonServiceUrl");

  /**
   * Declared as Boolean but stored in an INTEGER column. Writes turn the primitive model field
   * into 1 or 0, and reads call cursor.getBoolean only when the column is present and not NULL.
   */
  public static final Property<Boolean> customButtonOwnServiceUrlColumn = new Property<>(FlexConfig.class, "customButtonOwnServiceUrl");

  public static final Property<String> legalTextColumn = new Property<>(FlexConfig.class, "legalText");

  public static final Property<String> privacyTextColumn = new Property<>(FlexConfig.class, "privacyText");

  /**
   * This column takes its value from model.supportText, not from a field of the same name, and
   * loadFromCursor reads it back into that same field.
   */
  public static final Property<String> tosTextColumn = new Property<>(FlexConfig.class, "tosText");

  public static final Property<String> contactTextColumn = new Property<>(FlexConfig.class, "contactText");

  public static final Property<String> shareTextColumn = new Property<>(FlexConfig.class, "shareText");

  /**
   * Nullable flag stored as INTEGER. Unlike the other boolean columns, it passes through the
   * adapter's BooleanConverter in both directions, so a null model value stays NULL in the table.
   * The converter is an instance field, so this getter looks up the registered adapter for the
   * model class through FlowManager when it is called and casts it; that works only while the
   * registered adapter is a CustomAppAdapter.
   */
  public static final TypeConvertedProperty<Integer, Boolean> hideShopColumn = new TypeConvertedProperty<>(FlexConfig.class, "hideShop", true,
      new TypeConvertedProperty.TypeConverterGetter() {

        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((CustomAppAdapter) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
        }
      });

  /**
   * Set-valued column stored as TEXT. The SetTypeConverter from the DatabaseHolder turns
   * model.knownKeys into one string on write and parses it back into a Set on read. The getter
   * reaches the converter the same way as for hideShop.
   */
  public static final TypeConvertedProperty<String, Set> prefilledGymsColumn = new TypeConvertedProperty<>(FlexConfig.class, "prefilledGyms", true,
      new TypeConvertedProperty.TypeConverterGetter() {

        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((CustomAppAdapter) FlowManager.getInstanceAdapter(modelClass)).stringSetConverter;
        }
      });

  /**
   * Second TEXT column handled by the same SetTypeConverter instance, carrying model.pendingKeys.
   * A null set is written as NULL, and a NULL cell leaves the model field untouched on load.
   */
  public static final TypeConvertedProperty<String, Set> gymsWithAppointmentsColumn = new TypeConvertedProperty<>(FlexConfig.class, "gymsWithAppointments",
      true, new TypeConvertedProperty.TypeConverterGetter() {

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((CustomAppAdapter) FlowManager.getInstanceAdapter(modelClass)).stringSetConverter;
    }
  });

  /**
   * Filled from model.primaryTitle. The next three columns, shop_from, logoUrl and
   * bottomBarLogoUrl, come from projectType, logoUrl and footerText.
   */
  public static final Property<String> chatPoiColumn = new Property<>(FlexConfig.class, "chatPoi");

  /**
   * The SQL name uses underscores while the Java constant is camel case. getProperty matches only
   * the SQL name, so callers must pass "shop_from", not "shopFrom".
   */
  public static final Property<String> shopFromColumn = new Property<>(FlexConfig.class, "shop_from");

  public static final Property<String> logoUrlColumn = new Property<>(FlexConfig.class, "logoUrl");

  public static final Property<String> bottomBarLogoUrlColumn = new Property<>(FlexConfig.class, "bottomBarLogoUrl");

  /**
   * These five columns map to showHelp, showFaq, brandName, showSupport and shopUrl in order. The
   * flags become INTEGER 1 or 0; the two custom-title columns are TEXT bound with
   * bindStringOrNull.
   */
  public static final Property<Boolean> timelineFitnessNationColumn = new Property<>(FlexConfig.class, "timeline_fitness_nation");

  public static final Property<Boolean> timelineGymEnabledColumn = new Property<>(FlexConfig.class, "timelineGymEnabled");

  public static final Property<String> timelineGymCustomTitleColumn = new Property<>(FlexConfig.class, "timelineGymCustomTitle");

  public static final Property<Boolean> timelineGymChainEnabledColumn = new Property<>(FlexConfig.class, "timelineGymChainEnabled");

  public static final Property<String> timelineGymChainCustomTitleColumn = new Property<>(FlexConfig.class, "timelineGymChainCustomTitle");

  /**
   * gym_visible_all and gym_chain_visible_all carry model.showTerms and model.showLegal
   * respectively.
   */
  public static final Property<Boolean> gymVisibleAllColumn = new Property<>(FlexConfig.class, "gym_visible_all");

  public static final Property<Boolean> gymChainVisibleAllColumn = new Property<>(FlexConfig.class, "gym_chain_visible_all");

  /**
   * menuTraining, menuNutrition and menuRalveVex carry the primitive booleans primaryColor,
   * showContact and showShare. globalMusicDisabled below carries model.enabled with no inversion.
   */
  public static final Property<Boolean> menuTrainingColumn = new Property<>(FlexConfig.class, "menuTraining");

  public static final Property<Boolean> menuNutritionColumn = new Property<>(FlexConfig.class, "menuNutrition");

  public static final Property<Boolean> menuRalveVexColumn = new Property<>(FlexConfig.class, "menuRalveVex");

  public static final Property<Boolean> globalMusicDisabledColumn = new Property<>(FlexConfig.class, "globalMusicDisabled");

  /**
   * mandatoryMemberId, mandatoryName and mandatoryPicture are written from and read into hasNews,
   * autoSync and pinned, in that order.
   */
  public static final Property<Boolean> mandatoryMemberIdColumn = new Property<>(FlexConfig.class, "mandatoryMemberId");

  public static final Property<Boolean> mandatoryNameColumn = new Property<>(FlexConfig.class, "mandatoryName");

  public static final Property<Boolean> mandatoryPictureColumn = new Property<>(FlexConfig.class, "mandatoryPicture");

  public static final Property<String> myClassScheduleTitleColumn = new Property<>(FlexConfig.class, "myClassScheduleTitle");

  public static final Property<String> classBookingTitleColumn = new Property<>(FlexConfig.class, "classBookingTitle");

  /**
   * showHealthPoints through enableGuestpassLocation map to showPrivacy, visibleInMenu, premium,
   * archived and expanded, in that order.
   */
  public static final Property<Boolean> showHealthPointsColumn = new Property<>(FlexConfig.class, "showHealthPoints");

  public static final Property<Boolean> enableTrialTrainingColumn = new Property<>(FlexConfig.class, "enableTrialTraining");

  public static final Property<Boolean> enableBringFriendColumn = new Property<>(FlexConfig.class, "enableBringFriend");

  public static final Property<Boolean> enableLucyColumn = new Property<>(FlexConfig.class, "enableLucy");

  public static final Property<Boolean> enableGuestpassLocationColumn = new Property<>(FlexConfig.class, "enableGuestpassLocation");

  /**
   * This column takes model.editable, while the model field named disableMatrixForBodycheckResults
   * goes to enableDaypass. Both binders and loadFromCursor use the same pairing, so a round trip
   * keeps each value in its own field.
   */
  public static final Property<Boolean> disableMatrixForBodycheckResultsColumn = new Property<>(FlexConfig.class, "disable_matrix_for_bodycheck_results");

  /**
   * showScoringSystem carries model.removable.
   */
  public static final Property<Boolean> showScoringSystemColumn = new Property<>(FlexConfig.class, "showScoringSystem");

  public static final Property<Boolean> enableDaypassColumn = new Property<>(FlexConfig.class, "enableDaypass");

  /**
   * The eight newsHome columns are fed, in order, from featureSelected, featureTagged,
   * featureUpdated, featureVisible, featureWeb, featureX, featureY and featureZ.
   */
  public static final Property<Boolean> newsHomeAppsProjectColumn = new Property<>(FlexConfig.class, "newsHomeAppsProject");

  public static final Property<Boolean> newsHomeSubSubProjectColumn = new Property<>(FlexConfig.class, "newsHomeSubSubProject");

  public static final Property<Boolean> newsHomePoiColumn = new Property<>(FlexConfig.class, "newsHomePoi");

  public static final Property<Boolean> newsHomeVideoTutorialsColumn = new Property<>(FlexConfig.class, "newsHomeVideoTutorials");

  public static final Property<Boolean> newsHomeVideoTutorialsFNColumn = new Property<>(FlexConfig.class, "newsHomeVideoTutorialsFN");

  public static final Property<Boolean> newsHomeRalveVexColumn = new Property<>(FlexConfig.class, "newsHomeRalveVex");

  public static final Property<Boolean> newsHomeRalveVexFNColumn = new Property<>(FlexConfig.class, "newsHomeRalveVexFN");

  public static final Property<Boolean> newsHomeDepartmentsNewsColumn = new Property<>(FlexConfig.class, "newsHomeDepartmentsNews");

  /**
   * The eight newsNews columns use showAds, showBanner, showMap, showCalendar, showBookings,
   * showChat, showVideo and showGallery, in that order.
   */
  public static final Property<Boolean> newsNewsAppsProjectColumn = new Property<>(FlexConfig.class, "newsNewsAppsProject");

  public static final Property<Boolean> newsNewsSubSubProjectColumn = new Property<>(FlexConfig.class, "newsNewsSubSubProject");

  public static final Property<Boolean> newsNewsPoiColumn = new Property<>(FlexConfig.class, "newsNewsPoi");

  public static final Property<Boolean> newsNewsVideoTutorialsColumn = new Property<>(FlexConfig.class, "newsNewsVideoTutorials");

  public static final Property<Boolean> newsNewsVideoTutorialsFNColumn = new Property<>(FlexConfig.class, "newsNewsVideoTutorialsFN");

  public static final Property<Boolean> newsNewsRalveVexColumn = new Property<>(FlexConfig.class, "newsNewsRalveVex");

  public static final Property<Boolean> newsNewsRalveVexFNColumn = new Property<>(FlexConfig.class, "newsNewsRalveVexFN");

  public static final Property<Boolean> newsNewsDepartmentsNewsColumn = new Property<>(FlexConfig.class, "newsNewsDepartmentsNews");

  /**
   * Read and written through model.legacyHidden. The four columns after it use legacyVisible,
   * legacyLocked, legacyPinned and legacyArchived, in that order.
   */
  public static final Property<Boolean> mandatoryBirthDayColumn = new Property<>(FlexConfig.class, "mandatoryBirthDay");

  public static final Property<Boolean> newsGymColumn = new Property<>(FlexConfig.class, "newsGym");

  public static final Property<Boolean> newsMainProjectColumn = new Property<>(FlexConfig.class, "newsMainProject");

  public static final Property<Boolean> newsMasterProjectColumn = new Property<>(FlexConfig.class, "newsMasterProject");

  /**
   * Last column in every query string and binder. A column appended after it needs position
   * 65+start in bindToInsertStatement and 66 in bindToUpdateStatement, which moves the WHERE id
   * placeholder to 67.
   */
  public static final Property<Boolean> enableTrialTrainingLocationColumn = new Property<>(FlexConfig.class, "enableTrialTrainingLocation");

  /**
   * Holds the 65 column properties in the same order as the creation query, id first.
   * getAllColumnProperties returns this array itself, not a copy.
   */
  public static final IProperty[] allColumnProperties = {
      idColumn,
      colorPrimaryColumn,
      colorSecondaryColumn,
      colorTextButtonColumn,
      customButtonTitleColumn,
      customButtonUrlColumn,
      customButtonServiceUrlColumn,
      customButtonOwnServiceUrlColumn,
      legalTextColumn,
      privacyTextColumn,
      tosTextColumn,
      contactTextColumn,
      shareTextColumn,
      hideShopColumn,
      prefilledGymsColumn,
      gymsWithAppointmentsColumn,
      chatPoiColumn,
      shopFromColumn,
      logoUrlColumn,
      bottomBarLogoUrlColumn,
      timelineFitnessNationColumn,
      timelineGymEnabledColumn,
      timelineGymCustomTitleColumn,
      timelineGymChainEnabledColumn,
      timelineGymChainCustomTitleColumn,
      gymVisibleAllColumn,
      gymChainVisibleAllColumn,
      menuTrainingColumn,
      menuNutritionColumn,
      menuRalveVexColumn,
      globalMusicDisabledColumn,
      mandatoryMemberIdColumn,
      mandatoryNameColumn,
      mandatoryPictureColumn,
      myClassScheduleTitleColumn,
      classBookingTitleColumn,
      showHealthPointsColumn,
      enableTrialTrainingColumn,
      enableBringFriendColumn,
      enableLucyColumn,
      enableGuestpassLocationColumn,
      disableMatrixForBodycheckResultsColumn,
      showScoringSystemColumn,
      enableDaypassColumn,
      newsHomeAppsProjectColumn,
      newsHomeSubSubProjectColumn,
      newsHomePoiColumn,
      newsHomeVideoTutorialsColumn,
      newsHomeVideoTutorialsFNColumn,
      newsHomeRalveVexColumn,
      newsHomeRalveVexFNColumn,
      newsHomeDepartmentsNewsColumn,
      newsNewsAppsProjectColumn,
      newsNewsSubSubProjectColumn,
      newsNewsPoiColumn,
      newsNewsVideoTutorialsColumn,
      newsNewsVideoTutorialsFNColumn,
      newsNewsRalveVexColumn,
      newsNewsRalveVexFNColumn,
      newsNewsDepartmentsNewsColumn,
      mandatoryBirthDayColumn,
      newsGymColumn,
      newsMainProjectColumn,
      newsMasterProjectColumn,
      enableTrialTrainingLocationColumn
  };

  /**
   * Converter shared by the prefilledGyms and gymsWithAppointments columns. The binders and
   * loadFromCursor use it, and the static properties reach it through FlowManager.
   */
  private final SetTypeConverter stringSetConverter;

  /**
   * Converter for the nullable hideShop column only; every other boolean column is converted
   * inline to 1 or 0.
   */
  private final BooleanConverter booleanConverter;

  /**
   * Both converter lookups happen once here. A converter must already be registered in the holder
   * for Set and for Boolean before the adapter is created.
   */
  public CustomAppAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    // Passes the DatabaseDefinition up, which ties this adapter to its database for the inherited
    // insert, update, delete and load operations.
    super(databaseDefinition);
    // The cast requires the converter registered for Set to be a SetTypeConverter; any other
    // registered type makes construction fail with ClassCastException.
    stringSetConverter = (SetTypeConverter) holder.getTypeConverterForClass(Set.class);
    // Likewise, the converter registered for Boolean must be DBFlow's BooleanConverter, or the
    // cast fails here.
    booleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  /**
   * Produces the full row including id. The id is put first under its quoted name, then
   * bindToInsertValues adds the other 64 columns, so this path and the insert path share one
   * mapping for everything but the key.
   */
  @Override
  public final void bindToContentValues(ContentValues values, FlexConfig model) {
    values.put("`id`", Long.valueOf(model.rowId));
    bindToInsertValues(values, model);
  }

  /**
   * Turns on the model cache that the cacheable loaders and the insert, save, update, load and
   * delete overrides below work with.
   */
  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Class<FlexConfig> getModelClass() {
    return FlexConfig.class;
  }

  /**
   * The backticks are part of the returned name, matching the quoted table name written into the
   * SQL strings below.
   */
  @Override
  public final String getTableName() {
    return "`CustomApps`";
  }

  /**
   * Loader that checks the model cache by the single caching column before building a new
   * FlexConfig from a row. It depends on createCachingColumns and getCachingColumnValueFromCursor.
   */
  @Override
  public final SingleModelLoader createSingleModelLoader() {
    return new SingleKeyCacheableModelLoader<>(getModelClass());
  }

  /**
   * List counterpart of the single loader; each row's id is checked against the same cache.
   */
  @Override
  public final ListModelLoader createListModelLoader() {
    return new SingleKeyCacheableListModelLoader<>(getModelClass());
  }

  /**
   * Saver for an auto-increment key. After inserting, it hands the new row id to
   * updateAutoIncrement, which stores it in model.rowId.
   */
  @Override
  public final ModelSaver<FlexConfig> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  /**
   * Wraps getModelSaver(), so a list save runs every model through the same auto-increment saver
   * used for single saves.
   */
  @Override
  protected CacheableListModelSaver<FlexConfig> createListModelSaver() {
    return new CacheableListModelSaver<>(getModelSaver());
  }

  /**
   * The cache key is the id column alone, written in the same quoted form as in the queries.
   */
  @Override
  public final String[] createCachingColumns() {
    return new String[]{
        "`id`"
    };
  }

  /**
   * Returns rowId boxed as a Long. Before updateAutoIncrement has run for a new model, the key is
   * whatever rowId held at that point.
   */
  @Override
  public final Object getCachingColumnValueFromModel(FlexConfig model) {
    return model.rowId;
  }

  /**
   * Reads the id straight from the current row, so a cacheable loader can look up an existing
   * instance before calling loadFromCursor. It uses the unquoted name because cursor column names
   * carry no backticks.
   */
  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    return cursor.getLong(cursor.getColumnIndex("id"));
  }

  /**
   * Called with the key the insert produced. longValue() narrows any Number type to the long
   * field; for example, an Integer 7 becomes 7L.
   */
  @Override
  public final void updateAutoIncrement(FlexConfig model, Number id) {
    model.rowId = id.longValue();
  }

  /**
   * Returns rowId boxed, for the library's auto-increment handling.
   */
  @Override
  public final Number getAutoIncrementingId(FlexConfig model) {
    return model.rowId;
  }

  /**
   * Unquoted, unlike the column names inside the SQL strings.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * Binds the 64 non-id columns at positions start+1 to start+64, in the column order of
   * getInsertStatementQuery. With start 0 they fill that statement exactly; bindToStatement passes
   * 1 so that position 1 can hold the id. Primitive booleans become 1L or 0L, and nullable strings
   * and converted values become NULL when null. Many model fields differ from their column names;
   * for example, model.showHelp fills timeline_fitness_nation.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FlexConfig model, int start) {
    statement.bindLong(1 + start, model.primaryColor2);
    statement.bindLong(2 + start, model.secondaryColor);
    statement.bindLong(3 + start, model.buttonTextColor);
    statement.bindStringOrNull(4 + start, model.customButtonTitle);
    statement.bindStringOrNull(5 + start, model.customButtonUrl);
    statement.bindStringOrNull(6 + start, model.customButtonServiceUrl);
    // Primitive boolean, so this column is never written as NULL: true is stored as 1 and false as
    // 0.
    statement.bindLong(7 + start, (long) ((model.customButtonOwnServiceUrl) ? 1 : 0));
    statement.bindStringOrNull(8 + start, model.legalText);
    statement.bindStringOrNull(9 + start, model.privacyText);
    // supportText is bound at the tosText position, tenth in the column order.
    statement.bindStringOrNull(10 + start, model.supportText);
    statement.bindStringOrNull(11 + start, model.contactText);
    statement.bindStringOrNull(12 + start, model.shareText);
    // hideShop is a Boolean object, and the local copy lets the null check and the conversion see
    // the same value. A null binds SQL NULL through bindNumberOrNull rather than 0, so an unset
    // value stays apart from false.
    Boolean boolhideShop = model.hideShop;
    statement.bindNumberOrNull(13 + start, boolhideShop != null ? this.booleanConverter.getDBValue(boolhideShop) : null);
    // knownKeys feeds prefilledGyms. A non-null Set becomes one TEXT value from the
    // SetTypeConverter, and null stays NULL.
    Set setprefilledGyms = model.knownKeys;
    statement.bindStringOrNull(14 + start, setprefilledGyms != null ? this.stringSetConverter.getDBValue(setprefilledGyms) : null);
    // pendingKeys feeds gymsWithAppointments, converted the same way.
    Set setgymsWithAppointments = model.pendingKeys;
    statement.bindStringOrNull(15 + start, setgymsWithAppointments != null ? this.stringSetConverter.getDBValue(setgymsWithAppointments) : null);
    // From here, fields and columns pair by position only: primaryTitle goes to chatPoi at
    // 16+start, projectType to shop_from at 17+start, and footerText to bottomBarLogoUrl at
    // 19+start.
    statement.bindStringOrNull(16 + start, model.primaryTitle);
    statement.bindStringOrNull(17 + start, model.projectType);
    statement.bindStringOrNull(18 + start, model.logoUrl);
    statement.bindStringOrNull(19 + start, model.footerText);
    statement.bindLong(20 + start, (long) ((model.showHelp) ? 1 : 0));
    statement.bindLong(21 + start, (long) ((model.showFaq) ? 1 : 0));
    statement.bindStringOrNull(22 + start, model.brandName);
    statement.bindLong(23 + start, (long) ((model.showSupport) ? 1 : 0));
    statement.bindStringOrNull(24 + start, model.shopUrl);
    statement.bindLong(25 + start, (long) ((model.showTerms) ? 1 : 0));
    statement.bindLong(26 + start, (long) ((model.showLegal) ? 1 : 0));
    // model.primaryColor is a boolean bound to menuTraining at 27+start. The INTEGER colour for
    // colorPrimary comes from primaryColor2 at 1+start.
    statement.bindLong(27 + start, (long) ((model.primaryColor) ? 1 : 0));
    statement.bindLong(28 + start, (long) ((model.showContact) ? 1 : 0));
    statement.bindLong(29 + start, (long) ((model.showShare) ? 1 : 0));
    statement.bindLong(30 + start, (long) ((model.enabled) ? 1 : 0));
    statement.bindLong(31 + start, (long) ((model.hasNews) ? 1 : 0));
    statement.bindLong(32 + start, (long) ((model.autoSync) ? 1 : 0));
    statement.bindLong(33 + start, (long) ((model.pinned) ? 1 : 0));
    statement.bindStringOrNull(34 + start, model.title);
    statement.bindStringOrNull(35 + start, model.subtitle);
    statement.bindLong(36 + start, (long) ((model.showPrivacy) ? 1 : 0));
    statement.bindLong(37 + start, (long) ((model.visibleInMenu) ? 1 : 0));
    statement.bindLong(38 + start, (long) ((model.premium) ? 1 : 0));
    statement.bindLong(39 + start, (long) ((model.archived) ? 1 : 0));
    statement.bindLong(40 + start, (long) ((model.expanded) ? 1 : 0));
    statement.bindLong(41 + start, (long) ((model.editable) ? 1 : 0));
    statement.bindLong(42 + start, (long) ((model.removable) ? 1 : 0));
    statement.bindLong(43 + start, (long) ((model.disableMatrixForBodycheckResults) ? 1 : 0));
    statement.bindLong(44 + start, (long) ((model.featureSelected) ? 1 : 0));
    statement.bindLong(45 + start, (long) ((model.featureTagged) ? 1 : 0));
    statement.bindLong(46 + start, (long) ((model.featureUpdated) ? 1 : 0));
    statement.bindLong(47 + start, (long) ((model.featureVisible) ? 1 : 0));
    statement.bindLong(48 + start, (long) ((model.featureWeb) ? 1 : 0));
    statement.bindLong(49 + start, (long) ((model.featureX) ? 1 : 0));
    statement.bindLong(50 + start, (long) ((model.featureY) ? 1 : 0));
    statement.bindLong(51 + start, (long) ((model.featureZ) ? 1 : 0));
    statement.bindLong(52 + start, (long) ((model.showAds) ? 1 : 0));
    statement.bindLong(53 + start, (long) ((model.showBanner) ? 1 : 0));
    statement.bindLong(54 + start, (long) ((model.showMap) ? 1 : 0));
    statement.bindLong(55 + start, (long) ((model.showCalendar) ? 1 : 0));
    statement.bindLong(56 + start, (long) ((model.showBookings) ? 1 : 0));
    statement.bindLong(57 + start, (long) ((model.showChat) ? 1 : 0));
    statement.bindLong(58 + start, (long) ((model.showVideo) ? 1 : 0));
    statement.bindLong(59 + start, (long) ((model.showGallery) ? 1 : 0));
    statement.bindLong(60 + start, (long) ((model.legacyHidden) ? 1 : 0));
    statement.bindLong(61 + start, (long) ((model.legacyVisible) ? 1 : 0));
    statement.bindLong(62 + start, (long) ((model.legacyLocked) ? 1 : 0));
    statement.bindLong(63 + start, (long) ((model.legacyPinned) ? 1 : 0));
    // Position 64+start is the last. With start 0 this fills every column of
    // getInsertStatementQuery; with start 1 it fills every column of getCompiledStatementQuery
    // after id.
    statement.bindLong(64 + start, (long) ((model.legacyArchived) ? 1 : 0));
  }

  /**
   * ContentValues counterpart of bindToInsertStatement for the same 64 columns, keyed by quoted
   * column name instead of position. Order does not matter here, but each key must match a column
   * name in the creation query.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, FlexConfig model) {
    values.put("`colorPrimary`", model.primaryColor2);
    values.put("`colorSecondary`", model.secondaryColor);
    values.put("`colorTextButton`", model.buttonTextColor);
    values.put("`customButtonTitle`", model.customButtonTitle);
    values.put("`customButtonUrl`", model.customButtonUrl);
    values.put("`customButtonServiceUrl`", model.customButtonServiceUrl);
    // Integer.valueOf selects the put(String, Integer) overload, so the flag is stored as an
    // integer, matching the INTEGER column.
    values.put("`customButtonOwnServiceUrl`", Integer.valueOf((model.customButtonOwnServiceUrl) ? 1 : 0));
    values.put("`legalText`", model.legalText);
    values.put("`privacyText`", model.privacyText);
    values.put("`tosText`", model.supportText);
    values.put("`contactText`", model.contactText);
    values.put("`shareText`", model.shareText);
    Boolean boolhideShop = model.hideShop;
    // The ternary yields either the converter's output or null. A null put writes NULL for this
    // column rather than leaving the key out.
    values.put("`hideShop`", boolhideShop != null ? this.booleanConverter.getDBValue(boolhideShop) : null);
    Set setprefilledGyms = model.knownKeys;
    // The two Set columns follow the same rule: a converted string when the set exists, otherwise
    // null.
    values.put("`prefilledGyms`", setprefilledGyms != null ? this.stringSetConverter.getDBValue(setprefilledGyms) : null);
    Set setgymsWithAppointments = model.pendingKeys;
    values.put("`gymsWithAppointments`", setgymsWithAppointments != null ? this.stringSetConverter.getDBValue(setgymsWithAppointments) : null);
    values.put("`chatPoi`", model.primaryTitle);
    values.put("`shop_from`", model.projectType);
    values.put("`logoUrl`", model.logoUrl);
    values.put("`bottomBarLogoUrl`", model.footerText);
    // timeline_fitness_nation takes model.showHelp, the same pairing as position 20+start in
    // bindToInsertStatement.
    values.put("`timeline_fitness_nation`", Integer.valueOf((model.showHelp) ? 1 : 0));
    values.put("`timelineGymEnabled`", Integer.valueOf((model.showFaq) ? 1 : 0));
    values.put("`timelineGymCustomTitle`", model.brandName);
    values.put("`timelineGymChainEnabled`", Integer.valueOf((model.showSupport) ? 1 : 0));
    values.put("`timelineGymChainCustomTitle`", model.shopUrl);
    values.put("`gym_visible_all`", Integer.valueOf((model.showTerms) ? 1 : 0));
    values.put("`gym_chain_visible_all`", Integer.valueOf((model.showLegal) ? 1 : 0));
    values.put("`menuTraining`", Integer.valueOf((model.primaryColor) ? 1 : 0));
    values.put("`menuNutrition`", Integer.valueOf((model.showContact) ? 1 : 0));
    values.put("`menuRalveVex`", Integer.valueOf((model.showShare) ? 1 : 0));
    values.put("`globalMusicDisabled`", Integer.valueOf((model.enabled) ? 1 : 0));
    values.put("`mandatoryMemberId`", Integer.valueOf((model.hasNews) ? 1 : 0));
    values.put("`mandatoryName`", Integer.valueOf((model.autoSync) ? 1 : 0));
    values.put("`mandatoryPicture`", Integer.valueOf((model.pinned) ? 1 : 0));
    values.put("`myClassScheduleTitle`", model.title);
    values.put("`classBookingTitle`", model.subtitle);
    values.put("`showHealthPoints`", Integer.valueOf((model.showPrivacy) ? 1 : 0));
    values.put("`enableTrialTraining`", Integer.valueOf((model.visibleInMenu) ? 1 : 0));
    values.put("`enableBringFriend`", Integer.valueOf((model.premium) ? 1 : 0));
    values.put("`enableLucy`", Integer.valueOf((model.archived) ? 1 : 0));
    values.put("`enableGuestpassLocation`", Integer.valueOf((model.expanded) ? 1 : 0));
    values.put("`disable_matrix_for_bodycheck_results`", Integer.valueOf((model.editable) ? 1 : 0));
    values.put("`showScoringSystem`", Integer.valueOf((model.removable) ? 1 : 0));
    // enableDaypass takes model.disableMatrixForBodycheckResults, matching position 43+start in
    // bindToInsertStatement.
    values.put("`enableDaypass`", Integer.valueOf((model.disableMatrixForBodycheckResults) ? 1 : 0));
    values.put("`newsHomeAppsProject`", Integer.valueOf((model.featureSelected) ? 1 : 0));
    values.put("`newsHomeSubSubProject`", Integer.valueOf((model.featureTagged) ? 1 : 0));
    values.put("`newsHomePoi`", Integer.valueOf((model.featureUpdated) ? 1 : 0));
    values.put("`newsHomeVideoTutorials`", Integer.valueOf((model.featureVisible) ? 1 : 0));
    values.put("`newsHomeVideoTutorialsFN`", Integer.valueOf((model.featureWeb) ? 1 : 0));
    values.put("`newsHomeRalveVex`", Integer.valueOf((model.featureX) ? 1 : 0));
    values.put("`newsHomeRalveVexFN`", Integer.valueOf((model.featureY) ? 1 : 0));
    values.put("`newsHomeDepartmentsNews`", Integer.valueOf((model.featureZ) ? 1 : 0));
    values.put("`newsNewsAppsProject`", Integer.valueOf((model.showAds) ? 1 : 0));
    values.put("`newsNewsSubSubProject`", Integer.valueOf((model.showBanner) ? 1 : 0));
    values.put("`newsNewsPoi`", Integer.valueOf((model.showMap) ? 1 : 0));
    values.put("`newsNewsVideoTutorials`", Integer.valueOf((model.showCalendar) ? 1 : 0));
    values.put("`newsNewsVideoTutorialsFN`", Integer.valueOf((model.showBookings) ? 1 : 0));
    values.put("`newsNewsRalveVex`", Integer.valueOf((model.showChat) ? 1 : 0));
    values.put("`newsNewsRalveVexFN`", Integer.valueOf((model.showVideo) ? 1 : 0));
    values.put("`newsNewsDepartmentsNews`", Integer.valueOf((model.showGallery) ? 1 : 0));
    values.put("`mandatoryBirthDay`", Integer.valueOf((model.legacyHidden) ? 1 : 0));
    values.put("`newsGym`", Integer.valueOf((model.legacyVisible) ? 1 : 0));
    values.put("`newsMainProject`", Integer.valueOf((model.legacyLocked) ? 1 : 0));
    values.put("`newsMasterProject`", Integer.valueOf((model.legacyPinned) ? 1 : 0));
    values.put("`enableTrialTrainingLocation`", Integer.valueOf((model.legacyArchived) ? 1 : 0));
  }

  /**
   * Fills getCompiledStatementQuery, which lists id before the other 64 columns. The id goes to
   * position 1, and bindToInsertStatement with start 1 shifts the rest to positions 2 to 65; for
   * example, colorPrimary moves from 1 to 2 and enableTrialTrainingLocation from 64 to 65.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, FlexConfig model) {
    statement.bindLong(1, model.rowId);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Binds getUpdateStatementQuery by hand. Position 1 sets id, positions 2 to 65 set the other
   * columns in the same order as bindToStatement, and position 66 is the WHERE id. Both id
   * positions take the same rowId, so an update rewrites the row under its existing key. This
   * method does not reuse bindToInsertStatement, so a column change must be repeated here.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FlexConfig model) {
    // Value for the SET `id`=? placeholder; it equals the WHERE value at 66.
    statement.bindLong(1, model.rowId);
    statement.bindLong(2, model.primaryColor2);
    statement.bindLong(3, model.secondaryColor);
    statement.bindLong(4, model.buttonTextColor);
    statement.bindStringOrNull(5, model.customButtonTitle);
    statement.bindStringOrNull(6, model.customButtonUrl);
    statement.bindStringOrNull(7, model.customButtonServiceUrl);
    statement.bindLong(8, (long) ((model.customButtonOwnServiceUrl) ? 1 : 0));
    statement.bindStringOrNull(9, model.legalText);
    statement.bindStringOrNull(10, model.privacyText);
    statement.bindStringOrNull(11, model.supportText);
    statement.bindStringOrNull(12, model.contactText);
    statement.bindStringOrNull(13, model.shareText);
    Boolean boolhideShop = model.hideShop;
    // Same null rule as on insert: a null hideShop writes NULL instead of a converted value.
    statement.bindNumberOrNull(14, boolhideShop != null ? this.booleanConverter.getDBValue(boolhideShop) : null);
    Set setprefilledGyms = model.knownKeys;
    statement.bindStringOrNull(15, setprefilledGyms != null ? this.stringSetConverter.getDBValue(setprefilledGyms) : null);
    Set setgymsWithAppointments = model.pendingKeys;
    statement.bindStringOrNull(16, setgymsWithAppointments != null ? this.stringSetConverter.getDBValue(setgymsWithAppointments) : null);
    statement.bindStringOrNull(17, model.primaryTitle);
    statement.bindStringOrNull(18, model.projectType);
    statement.bindStringOrNull(19, model.logoUrl);
    statement.bindStringOrNull(20, model.footerText);
    statement.bindLong(21, (long) ((model.showHelp) ? 1 : 0));
    statement.bindLong(22, (long) ((model.showFaq) ? 1 : 0));
    statement.bindStringOrNull(23, model.brandName);
    statement.bindLong(24, (long) ((model.showSupport) ? 1 : 0));
    statement.bindStringOrNull(25, model.shopUrl);
    statement.bindLong(26, (long) ((model.showTerms) ? 1 : 0));
    statement.bindLong(27, (long) ((model.showLegal) ? 1 : 0));
    statement.bindLong(28, (long) ((model.primaryColor) ? 1 : 0));
    statement.bindLong(29, (long) ((model.showContact) ? 1 : 0));
    statement.bindLong(30, (long) ((model.showShare) ? 1 : 0));
    statement.bindLong(31, (long) ((model.enabled) ? 1 : 0));
    statement.bindLong(32, (long) ((model.hasNews) ? 1 : 0));
    statement.bindLong(33, (long) ((model.autoSync) ? 1 : 0));
    statement.bindLong(34, (long) ((model.pinned) ? 1 : 0));
    statement.bindStringOrNull(35, model.title);
    statement.bindStringOrNull(36, model.subtitle);
    statement.bindLong(37, (long) ((model.showPrivacy) ? 1 : 0));
    statement.bindLong(38, (long) ((model.visibleInMenu) ? 1 : 0));
    statement.bindLong(39, (long) ((model.premium) ? 1 : 0));
    statement.bindLong(40, (long) ((model.archived) ? 1 : 0));
    statement.bindLong(41, (long) ((model.expanded) ? 1 : 0));
    statement.bindLong(42, (long) ((model.editable) ? 1 : 0));
    statement.bindLong(43, (long) ((model.removable) ? 1 : 0));
    statement.bindLong(44, (long) ((model.disableMatrixForBodycheckResults) ? 1 : 0));
    statement.bindLong(45, (long) ((model.featureSelected) ? 1 : 0));
    statement.bindLong(46, (long) ((model.featureTagged) ? 1 : 0));
    statement.bindLong(47, (long) ((model.featureUpdated) ? 1 : 0));
    statement.bindLong(48, (long) ((model.featureVisible) ? 1 : 0));
    statement.bindLong(49, (long) ((model.featureWeb) ? 1 : 0));
    statement.bindLong(50, (long) ((model.featureX) ? 1 : 0));
    statement.bindLong(51, (long) ((model.featureY) ? 1 : 0));
    statement.bindLong(52, (long) ((model.featureZ) ? 1 : 0));
    statement.bindLong(53, (long) ((model.showAds) ? 1 : 0));
    statement.bindLong(54, (long) ((model.showBanner) ? 1 : 0));
    statement.bindLong(55, (long) ((model.showMap) ? 1 : 0));
    statement.bindLong(56, (long) ((model.showCalendar) ? 1 : 0));
    statement.bindLong(57, (long) ((model.showBookings) ? 1 : 0));
    statement.bindLong(58, (long) ((model.showChat) ? 1 : 0));
    statement.bindLong(59, (long) ((model.showVideo) ? 1 : 0));
    statement.bindLong(60, (long) ((model.showGallery) ? 1 : 0));
    statement.bindLong(61, (long) ((model.legacyHidden) ? 1 : 0));
    statement.bindLong(62, (long) ((model.legacyVisible) ? 1 : 0));
    statement.bindLong(63, (long) ((model.legacyLocked) ? 1 : 0));
    statement.bindLong(64, (long) ((model.legacyPinned) ? 1 : 0));
    statement.bindLong(65, (long) ((model.legacyArchived) ? 1 : 0));
    // Value for WHERE `id`=?. If rowId matches no row, the update changes nothing.
    statement.bindLong(66, model.rowId);
  }

  /**
   * The delete query has a single placeholder, filled with the id.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FlexConfig model) {
    statement.bindLong(1, model.rowId);
  }

  /**
   * Insert with an explicit id, filled by bindToStatement. id is the first listed column, so its
   * value sits at position 1.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CustomApps`(`id`,`colorPrimary`,`colorSecondary`,`colorTextButton`,`customButtonTitle`,`customButtonUrl`,`customButtonServiceUrl`,`customButtonOwnServiceUrl`,`legalText`,`privacyText`,`tosText`,`contactText`,`shareText`,`hideShop`,`prefilledGyms`,`gymsWithAppointments`,`chatPoi`,`shop_from`,`logoUrl`,`bottomBarLogoUrl`,`timeline_fitness_nation`,`timelineGymEnabled`,`timelineGymCustomTitle`,`timelineGymChainEnabled`,`timelineGymChainCustomTitle`,`gym_visible_all`,`gym_chain_visible_all`,`menuTraining`,`menuNutrition`,`menuRalveVex`,`globalMusicDisabled`,`mandatoryMemberId`,`mandatoryName`,`mandatoryPicture`,`myClassScheduleTitle`,`classBookingTitle`,`showHealthPoints`,`enableTrialTraining`,`enableBringFriend`,`enableLucy`,`enableGuestpassLocation`,`disable_matrix_for_bodycheck_results`,`showScoringSystem`,`enableDaypass`,`newsHomeAppsProject`,`newsHomeSubSubProject`,`newsHomePoi`,`newsHomeVideoTutorials`,`newsHomeVideoTutorialsFN`,`newsHomeRalveVex`,`newsHomeRalveVexFN`,`newsHomeDepartmentsNews`,`newsNewsAppsProject`,`newsNewsSubSubProject`,`newsNewsPoi`,`newsNewsVideoTutorials`,`newsNewsVideoTutorialsFN`,`newsNewsRalveVex`,`newsNewsRalveVexFN`,`newsNewsDepartmentsNews`,`mandatoryBirthDay`,`newsGym`,`newsMainProject`,`newsMasterProject`,`enableTrialTrainingLocation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Insert without id, so SQLite's AUTOINCREMENT assigns the key; filled by bindToInsertStatement
   * with start 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `CustomApps`(`colorPrimary`,`colorSecondary`,`colorTextButton`,`customButtonTitle`,`customButtonUrl`,`customButtonServiceUrl`,`customButtonOwnServiceUrl`,`legalText`,`privacyText`,`tosText`,`contactText`,`shareText`,`hideShop`,`prefilledGyms`,`gymsWithAppointments`,`chatPoi`,`shop_from`,`logoUrl`,`bottomBarLogoUrl`,`timeline_fitness_nation`,`timelineGymEnabled`,`timelineGymCustomTitle`,`timelineGymChainEnabled`,`timelineGymChainCustomTitle`,`gym_visible_all`,`gym_chain_visible_all`,`menuTraining`,`menuNutrition`,`menuRalveVex`,`globalMusicDisabled`,`mandatoryMemberId`,`mandatoryName`,`mandatoryPicture`,`myClassScheduleTitle`,`classBookingTitle`,`showHealthPoints`,`enableTrialTraining`,`enableBringFriend`,`enableLucy`,`enableGuestpassLocation`,`disable_matrix_for_bodycheck_results`,`showScoringSystem`,`enableDaypass`,`newsHomeAppsProject`,`newsHomeSubSubProject`,`newsHomePoi`,`newsHomeVideoTutorials`,`newsHomeVideoTutorialsFN`,`newsHomeRalveVex`,`newsHomeRalveVexFN`,`newsHomeDepartmentsNews`,`newsNewsAppsProject`,`newsNewsSubSubProject`,`newsNewsPoi`,`newsNewsVideoTutorials`,`newsNewsVideoTutorialsFN`,`newsNewsRalveVex`,`newsNewsRalveVexFN`,`newsNewsDepartmentsNews`,`mandatoryBirthDay`,`newsGym`,`newsMainProject`,`newsMasterProject`,`enableTrialTrainingLocation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Sets every column, id included, and matches on id; bindToUpdateStatement fills its positions.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CustomApps` SET `id`=?,`colorPrimary`=?,`colorSecondary`=?,`colorTextButton`=?,`customButtonTitle`=?,`customButtonUrl`=?,`customButtonServiceUrl`=?,`customButtonOwnServiceUrl`=?,`legalText`=?,`privacyText`=?,`tosText`=?,`contactText`=?,`shareText`=?,`hideShop`=?,`prefilledGyms`=?,`gymsWithAppointments`=?,`chatPoi`=?,`shop_from`=?,`logoUrl`=?,`bottomBarLogoUrl`=?,`timeline_fitness_nation`=?,`timelineGymEnabled`=?,`timelineGymCustomTitle`=?,`timelineGymChainEnabled`=?,`timelineGymChainCustomTitle`=?,`gym_visible_all`=?,`gym_chain_visible_all`=?,`menuTraining`=?,`menuNutrition`=?,`menuRalveVex`=?,`globalMusicDisabled`=?,`mandatoryMemberId`=?,`mandatoryName`=?,`mandatoryPicture`=?,`myClassScheduleTitle`=?,`classBookingTitle`=?,`showHealthPoints`=?,`enableTrialTraining`=?,`enableBringFriend`=?,`enableLucy`=?,`enableGuestpassLocation`=?,`disable_matrix_for_bodycheck_results`=?,`showScoringSystem`=?,`enableDaypass`=?,`newsHomeAppsProject`=?,`newsHomeSubSubProject`=?,`newsHomePoi`=?,`newsHomeVideoTutorials`=?,`newsHomeVideoTutorialsFN`=?,`newsHomeRalveVex`=?,`newsHomeRalveVexFN`=?,`newsHomeDepartmentsNews`=?,`newsNewsAppsProject`=?,`newsNewsSubSubProject`=?,`newsNewsPoi`=?,`newsNewsVideoTutorials`=?,`newsNewsVideoTutorialsFN`=?,`newsNewsRalveVex`=?,`newsNewsRalveVexFN`=?,`newsNewsDepartmentsNews`=?,`mandatoryBirthDay`=?,`newsGym`=?,`newsMainProject`=?,`newsMasterProject`=?,`enableTrialTrainingLocation`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CustomApps` WHERE `id`=?";
  }

  /**
   * Drops the cached instance before the row is removed, using the same id key under which insert,
   * save, update and load stored it. A later cacheable load of that id will not find this object
   * in memory.
   */
  @Override
  public final boolean delete(FlexConfig model) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  /**
   * Same as delete(model) for a caller-supplied DatabaseWrapper. The cache entry is removed before
   * the base delete runs, whatever that delete returns.
   */
  @Override
  public final boolean delete(FlexConfig model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  /**
   * Goes through getCachingColumnValueFromModel, so every cache write and removal uses model.rowId
   * as the key.
   */
  @Override
  public final Object getCachingId(FlexConfig model) {
    return getCachingColumnValueFromModel(model);
  }

  /**
   * Builds the condition id = rowId, used by exists below; for example, with rowId 5 the clause is
   * `id`=5.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(FlexConfig model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idColumn.eq(model.rowId));
    return clause;
  }

  /**
   * Calls the base insert first so the generated id has reached model.rowId through
   * updateAutoIncrement before the model is cached; caching first would store it under the key it
   * had before. The base return value is passed through unchanged.
   */
  @Override
  public final long insert(FlexConfig model) {
    long val = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return val;
  }

  /**
   * Same order as insert(model), for a caller-supplied DatabaseWrapper.
   */
  @Override
  public final long insert(FlexConfig model, DatabaseWrapper wrapper) {
    long val = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return val;
  }

  /**
   * Reloads the model's fields from its row through the base class, then puts this instance into
   * the cache under its id.
   */
  @Override
  public final void load(FlexConfig model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * The base save may insert or update. In either case the model is then cached under its current
   * id, which after an insert is the newly assigned one.
   */
  @Override
  public final boolean save(FlexConfig model) {
    boolean val = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return val;
  }

  /**
   * Wrapper variant of save with the same caching step after the base call.
   */
  @Override
  public final boolean save(FlexConfig model, DatabaseWrapper wrapper) {
    boolean val = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return val;
  }

  /**
   * Caches after the base update, so the cached object is the one whose values were just written.
   * The base boolean is returned as is.
   */
  @Override
  public final boolean update(FlexConfig model) {
    boolean val = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return val;
  }

  /**
   * Wrapper variant of update with the same order: write first, then cache.
   */
  @Override
  public final boolean update(FlexConfig model, DatabaseWrapper wrapper) {
    boolean val = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return val;
  }

  /**
   * A rowId of 0 or less returns false without touching the database, because && stops there.
   * Otherwise a COUNT query with getPrimaryConditionClause checks for a row with that id. For
   * example, rowId 0 gives false at once, while rowId 12 queries for `id`=12.
   */
  @Override
  public final boolean exists(FlexConfig model, DatabaseWrapper wrapper) {
    return model.rowId > 0 && SQLite.selectCountOf()
      .from(FlexConfig.class).where(getPrimaryConditionClause(model))
      .hasData(wrapper);
  }

  /**
   * CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so adding a column here does not
   * change a table that already exists. id is INTEGER PRIMARY KEY AUTOINCREMENT; flags, colours
   * and the converted hideShop are INTEGER; text fields and the two Set columns are TEXT.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `CustomApps`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `colorPrimary` INTEGER, `colorSecondary` INTEGER, `colorTextButton` INTEGER, `customButtonTitle` TEXT, `customButtonUrl` TEXT, `customButtonServiceUrl` TEXT, `customButtonOwnServiceUrl` INTEGER, `legalText` TEXT, `privacyText` TEXT, `tosText` TEXT, `contactText` TEXT, `shareText` TEXT, `hideShop` INTEGER, `prefilledGyms` TEXT, `gymsWithAppointments` TEXT, `chatPoi` TEXT, `shop_from` TEXT, `logoUrl` TEXT, `bottomBarLogoUrl` TEXT, `timeline_fitness_nation` INTEGER, `timelineGymEnabled` INTEGER, `timelineGymCustomTitle` TEXT, `timelineGymChainEnabled` INTEGER, `timelineGymChainCustomTitle` TEXT, `gym_visible_all` INTEGER, `gym_chain_visible_all` INTEGER, `menuTraining` INTEGER, `menuNutrition` INTEGER, `menuRalveVex` INTEGER, `globalMusicDisabled` INTEGER, `mandatoryMemberId` INTEGER, `mandatoryName` INTEGER, `mandatoryPicture` INTEGER, `myClassScheduleTitle` TEXT, `classBookingTitle` TEXT, `showHealthPoints` INTEGER, `enableTrialTraining` INTEGER, `enableBringFriend` INTEGER, `enableLucy` INTEGER, `enableGuestpassLocation` INTEGER, `disable_matrix_for_bodycheck_results` INTEGER, `showScoringSystem` INTEGER, `enableDaypass` INTEGER, `newsHomeAppsProject` INTEGER, `newsHomeSubSubProject` INTEGER, `newsHomePoi` INTEGER, `newsHomeVideoTutorials` INTEGER, `newsHomeVideoTutorialsFN` INTEGER, `newsHomeRalveVex` INTEGER, `newsHomeRalveVexFN` INTEGER, `newsHomeDepartmentsNews` INTEGER, `newsNewsAppsProject` INTEGER, `newsNewsSubSubProject` INTEGER, `newsNewsPoi` INTEGER, `newsNewsVideoTutorials` INTEGER, `newsNewsVideoTutorialsFN` INTEGER, `newsNewsRalveVex` INTEGER, `newsNewsRalveVexFN` INTEGER, `newsNewsDepartmentsNews` INTEGER, `mandatoryBirthDay` INTEGER, `newsGym` INTEGER, `newsMainProject` INTEGER, `newsMasterProject` INTEGER, `enableTrialTrainingLocation` INTEGER)";
  }

  /**
   * Copies one cursor row into the given model by column name, so the cursor's column order does
   * not matter. String and integer columns use the cursor's OrDefault getters. Each boolean,
   * hideShop and the two Set columns are assigned only when the column exists in the cursor and is
   * not NULL; otherwise the model keeps the value it already had, such as the default of a fresh
   * newInstance().
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, FlexConfig model) {
    // getLongOrDefault yields the library's default instead of failing when the id column is
    // absent or NULL.
    model.rowId = cursor.getLongOrDefault("id");
    model.primaryColor2 = cursor.getIntOrDefault("colorPrimary");
    model.secondaryColor = cursor.getIntOrDefault("colorSecondary");
    model.buttonTextColor = cursor.getIntOrDefault("colorTextButton");
    model.customButtonTitle = cursor.getStringOrDefault("customButtonTitle");
    model.customButtonUrl = cursor.getStringOrDefault("customButtonUrl");
    model.customButtonServiceUrl = cursor.getStringOrDefault("customButtonServiceUrl");
    // getColumnIndex gives -1 when the query's projection left this column out. The check then
    // skips the read and leaves customButtonOwnServiceUrl unchanged.
    int indexcustomButtonOwnServiceUrl = cursor.getColumnIndex("customButtonOwnServiceUrl");
    if (indexcustomButtonOwnServiceUrl != -1 && !cursor.isNull(indexcustomButtonOwnServiceUrl)) {
      model.customButtonOwnServiceUrl = cursor.getBoolean(indexcustomButtonOwnServiceUrl);
    }
    model.legalText = cursor.getStringOrDefault("legalText");
    model.privacyText = cursor.getStringOrDefault("privacyText");
    // tosText is read back into supportText, mirroring the write side.
    model.supportText = cursor.getStringOrDefault("tosText");
    model.contactText = cursor.getStringOrDefault("contactText");
    model.shareText = cursor.getStringOrDefault("shareText");
    int indexhideShop = cursor.getColumnIndex("hideShop");
    if (indexhideShop != -1 && !cursor.isNull(indexhideShop)) {
      // The stored integer goes back through the BooleanConverter. A NULL cell skips this line, so
      // hideShop keeps its previous value instead of becoming false.
      model.hideShop = this.booleanConverter.getModelValue(cursor.getInt(indexhideShop));
    }
    int indexprefilledGyms = cursor.getColumnIndex("prefilledGyms");
    if (indexprefilledGyms != -1 && !cursor.isNull(indexprefilledGyms)) {
      // The TEXT value is parsed back into a Set by the same converter that wrote it; NULL leaves
      // knownKeys as it was.
      model.knownKeys = this.stringSetConverter.getModelValue(cursor.getString(indexprefilledGyms));
    }
    int indexgymsWithAppointments = cursor.getColumnIndex("gymsWithAppointments");
    if (indexgymsWithAppointments != -1 && !cursor.isNull(indexgymsWithAppointments)) {
      model.pendingKeys = this.stringSetConverter.getModelValue(cursor.getString(indexgymsWithAppointments));
    }
    // Reverse of the write mapping: chatPoi goes into primaryTitle, shop_from into projectType and
    // bottomBarLogoUrl into footerText.
    model.primaryTitle = cursor.getStringOrDefault("chatPoi");
    model.projectType = cursor.getStringOrDefault("shop_from");
    model.logoUrl = cursor.getStringOrDefault("logoUrl");
    model.footerText = cursor.getStringOrDefault("bottomBarLogoUrl");
    int indextimelineFitnessNation = cursor.getColumnIndex("timeline_fitness_nation");
    if (indextimelineFitnessNation != -1 && !cursor.isNull(indextimelineFitnessNation)) {
      model.showHelp = cursor.getBoolean(indextimelineFitnessNation);
    }
    int indextimelineGymEnabled = cursor.getColumnIndex("timelineGymEnabled");
    if (indextimelineGymEnabled != -1 && !cursor.isNull(indextimelineGymEnabled)) {
      model.showFaq = cursor.getBoolean(indextimelineGymEnabled);
    }
    model.brandName = cursor.getStringOrDefault("timelineGymCustomTitle");
    int indextimelineGymChainEnabled = cursor.getColumnIndex("timelineGymChainEnabled");
    if (indextimelineGymChainEnabled != -1 && !cursor.isNull(indextimelineGymChainEnabled)) {
      model.showSupport = cursor.getBoolean(indextimelineGymChainEnabled);
    }
    model.shopUrl = cursor.getStringOrDefault("timelineGymChainCustomTitle");
    int indexgymVisibleAll = cursor.getColumnIndex("gym_visible_all");
    if (indexgymVisibleAll != -1 && !cursor.isNull(indexgymVisibleAll)) {
      model.showTerms = cursor.getBoolean(indexgymVisibleAll);
    }
    int indexgymChainVisibleAll = cursor.getColumnIndex("gym_chain_visible_all");
    if (indexgymChainVisibleAll != -1 && !cursor.isNull(indexgymChainVisibleAll)) {
      model.showLegal = cursor.getBoolean(indexgymChainVisibleAll);
    }
    int indexmenuTraining = cursor.getColumnIndex("menuTraining");
    if (indexmenuTraining != -1 && !cursor.isNull(indexmenuTraining)) {
      // The menuTraining flag is read into the boolean primaryColor, not into the int
      // primaryColor2 that holds colorPrimary.
      model.primaryColor = cursor.getBoolean(indexmenuTraining);
    }
    int indexmenuNutrition = cursor.getColumnIndex("menuNutrition");
    if (indexmenuNutrition != -1 && !cursor.isNull(indexmenuNutrition)) {
      model.showContact = cursor.getBoolean(indexmenuNutrition);
    }
    int indexmenuRalveVex = cursor.getColumnIndex("menuRalveVex");
    if (indexmenuRalveVex != -1 && !cursor.isNull(indexmenuRalveVex)) {
      model.showShare = cursor.getBoolean(indexmenuRalveVex);
    }
    int indexglobalMusicDisabled = cursor.getColumnIndex("globalMusicDisabled");
    if (indexglobalMusicDisabled != -1 && !cursor.isNull(indexglobalMusicDisabled)) {
      // globalMusicDisabled is read into model.enabled as stored, with no inversion, as on the
      // write side.
      model.enabled = cursor.getBoolean(indexglobalMusicDisabled);
    }
    int indexmandatoryMemberId = cursor.getColumnIndex("mandatoryMemberId");
    if (indexmandatoryMemberId != -1 && !cursor.isNull(indexmandatoryMemberId)) {
      model.hasNews = cursor.getBoolean(indexmandatoryMemberId);
    }
    int indexmandatoryName = cursor.getColumnIndex("mandatoryName");
    if (indexmandatoryName != -1 && !cursor.isNull(indexmandatoryName)) {
      model.autoSync = cursor.getBoolean(indexmandatoryName);
    }
    int indexmandatoryPicture = cursor.getColumnIndex("mandatoryPicture");
    if (indexmandatoryPicture != -1 && !cursor.isNull(indexmandatoryPicture)) {
      model.pinned = cursor.getBoolean(indexmandatoryPicture);
    }
    model.title = cursor.getStringOrDefault("myClassScheduleTitle");
    model.subtitle = cursor.getStringOrDefault("classBookingTitle");
    int indexshowHealthPoints = cursor.getColumnIndex("showHealthPoints");
    if (indexshowHealthPoints != -1 && !cursor.isNull(indexshowHealthPoints)) {
      model.showPrivacy = cursor.getBoolean(indexshowHealthPoints);
    }
    int indexenableTrialTraining = cursor.getColumnIndex("enableTrialTraining");
    if (indexenableTrialTraining != -1 && !cursor.isNull(indexenableTrialTraining)) {
      model.visibleInMenu = cursor.getBoolean(indexenableTrialTraining);
    }
    int indexenableBringFriend = cursor.getColumnIndex("enableBringFriend");
    if (indexenableBringFriend != -1 && !cursor.isNull(indexenableBringFriend)) {
      model.premium = cursor.getBoolean(indexenableBringFriend);
    }
    int indexenableLucy = cursor.getColumnIndex("enableLucy");
    if (indexenableLucy != -1 && !cursor.isNull(indexenableLucy)) {
      model.archived = cursor.getBoolean(indexenableLucy);
    }
    int indexenableGuestpassLocation = cursor.getColumnIndex("enableGuestpassLocation");
    if (indexenableGuestpassLocation != -1 && !cursor.isNull(indexenableGuestpassLocation)) {
      model.expanded = cursor.getBoolean(indexenableGuestpassLocation);
    }
    int indexdisableMatrixForBodycheckResults = cursor.getColumnIndex("disable_matrix_for_bodycheck_results");
    if (indexdisableMatrixForBodycheckResults != -1 && !cursor.isNull(indexdisableMatrixForBodycheckResults)) {
      // disable_matrix_for_bodycheck_results is read into editable, while enableDaypass just below
      // fills the field named disableMatrixForBodycheckResults.
      model.editable = cursor.getBoolean(indexdisableMatrixForBodycheckResults);
    }
    int indexshowScoringSystem = cursor.getColumnIndex("showScoringSystem");
    if (indexshowScoringSystem != -1 && !cursor.isNull(indexshowScoringSystem)) {
      model.removable = cursor.getBoolean(indexshowScoringSystem);
    }
    int indexenableDaypass = cursor.getColumnIndex("enableDaypass");
    if (indexenableDaypass != -1 && !cursor.isNull(indexenableDaypass)) {
      // Matches position 43+start in bindToInsertStatement, so a saved value returns to the same
      // field.
      model.disableMatrixForBodycheckResults = cursor.getBoolean(indexenableDaypass);
    }
    int indexnewsHomeAppsProject = cursor.getColumnIndex("newsHomeAppsProject");
    if (indexnewsHomeAppsProject != -1 && !cursor.isNull(indexnewsHomeAppsProject)) {
      model.featureSelected = cursor.getBoolean(indexnewsHomeAppsProject);
    }
    int indexnewsHomeSubSubProject = cursor.getColumnIndex("newsHomeSubSubProject");
    if (indexnewsHomeSubSubProject != -1 && !cursor.isNull(indexnewsHomeSubSubProject)) {
      model.featureTagged = cursor.getBoolean(indexnewsHomeSubSubProject);
    }
    int indexnewsHomePoi = cursor.getColumnIndex("newsHomePoi");
    if (indexnewsHomePoi != -1 && !cursor.isNull(indexnewsHomePoi)) {
      model.featureUpdated = cursor.getBoolean(indexnewsHomePoi);
    }
    int indexnewsHomeVideoTutorials = cursor.getColumnIndex("newsHomeVideoTutorials");
    if (indexnewsHomeVideoTutorials != -1 && !cursor.isNull(indexnewsHomeVideoTutorials)) {
      model.featureVisible = cursor.getBoolean(indexnewsHomeVideoTutorials);
    }
    int indexnewsHomeVideoTutorialsFN = cursor.getColumnIndex("newsHomeVideoTutorialsFN");
    if (indexnewsHomeVideoTutorialsFN != -1 && !cursor.isNull(indexnewsHomeVideoTutorialsFN)) {
      model.featureWeb = cursor.getBoolean(indexnewsHomeVideoTutorialsFN);
    }
    int indexnewsHomeRalveVex = cursor.getColumnIndex("newsHomeRalveVex");
    if (indexnewsHomeRalveVex != -1 && !cursor.isNull(indexnewsHomeRalveVex)) {
      model.featureX = cursor.getBoolean(indexnewsHomeRalveVex);
    }
    int indexnewsHomeRalveVexFN = cursor.getColumnIndex("newsHomeRalveVexFN");
    if (indexnewsHomeRalveVexFN != -1 && !cursor.isNull(indexnewsHomeRalveVexFN)) {
      model.featureY = cursor.getBoolean(indexnewsHomeRalveVexFN);
    }
    int indexnewsHomeDepartmentsNews = cursor.getColumnIndex("newsHomeDepartmentsNews");
    if (indexnewsHomeDepartmentsNews != -1 && !cursor.isNull(indexnewsHomeDepartmentsNews)) {
      model.featureZ = cursor.getBoolean(indexnewsHomeDepartmentsNews);
    }
    int indexnewsNewsAppsProject = cursor.getColumnIndex("newsNewsAppsProject");
    if (indexnewsNewsAppsProject != -1 && !cursor.isNull(indexnewsNewsAppsProject)) {
      model.showAds = cursor.getBoolean(indexnewsNewsAppsProject);
    }
    int indexnewsNewsSubSubProject = cursor.getColumnIndex("newsNewsSubSubProject");
    if (indexnewsNewsSubSubProject != -1 && !cursor.isNull(indexnewsNewsSubSubProject)) {
      model.showBanner = cursor.getBoolean(indexnewsNewsSubSubProject);
    }
    int indexnewsNewsPoi = cursor.getColumnIndex("newsNewsPoi");
    if (indexnewsNewsPoi != -1 && !cursor.isNull(indexnewsNewsPoi)) {
      model.showMap = cursor.getBoolean(indexnewsNewsPoi);
    }
    int indexnewsNewsVideoTutorials = cursor.getColumnIndex("newsNewsVideoTutorials");
    if (indexnewsNewsVideoTutorials != -1 && !cursor.isNull(indexnewsNewsVideoTutorials)) {
      model.showCalendar = cursor.getBoolean(indexnewsNewsVideoTutorials);
    }
    int indexnewsNewsVideoTutorialsFN = cursor.getColumnIndex("newsNewsVideoTutorialsFN");
    if (indexnewsNewsVideoTutorialsFN != -1 && !cursor.isNull(indexnewsNewsVideoTutorialsFN)) {
      model.showBookings = cursor.getBoolean(indexnewsNewsVideoTutorialsFN);
    }
    int indexnewsNewsRalveVex = cursor.getColumnIndex("newsNewsRalveVex");
    if (indexnewsNewsRalveVex != -1 && !cursor.isNull(indexnewsNewsRalveVex)) {
      model.showChat = cursor.getBoolean(indexnewsNewsRalveVex);
    }
    int indexnewsNewsRalveVexFN = cursor.getColumnIndex("newsNewsRalveVexFN");
    if (indexnewsNewsRalveVexFN != -1 && !cursor.isNull(indexnewsNewsRalveVexFN)) {
      model.showVideo = cursor.getBoolean(indexnewsNewsRalveVexFN);
    }
    int indexnewsNewsDepartmentsNews = cursor.getColumnIndex("newsNewsDepartmentsNews");
    if (indexnewsNewsDepartmentsNews != -1 && !cursor.isNull(indexnewsNewsDepartmentsNews)) {
      model.showGallery = cursor.getBoolean(indexnewsNewsDepartmentsNews);
    }
    int indexmandatoryBirthDay = cursor.getColumnIndex("mandatoryBirthDay");
    if (indexmandatoryBirthDay != -1 && !cursor.isNull(indexmandatoryBirthDay)) {
      model.legacyHidden = cursor.getBoolean(indexmandatoryBirthDay);
    }
    int indexnewsGym = cursor.getColumnIndex("newsGym");
    if (indexnewsGym != -1 && !cursor.isNull(indexnewsGym)) {
      model.legacyVisible = cursor.getBoolean(indexnewsGym);
    }
    int indexnewsMainProject = cursor.getColumnIndex("newsMainProject");
    if (indexnewsMainProject != -1 && !cursor.isNull(indexnewsMainProject)) {
      model.legacyLocked = cursor.getBoolean(indexnewsMainProject);
    }
    int indexnewsMasterProject = cursor.getColumnIndex("newsMasterProject");
    if (indexnewsMasterProject != -1 && !cursor.isNull(indexnewsMasterProject)) {
      model.legacyPinned = cursor.getBoolean(indexnewsMasterProject);
    }
    int indexenableTrialTrainingLocation = cursor.getColumnIndex("enableTrialTrainingLocation");
    if (indexenableTrialTrainingLocation != -1 && !cursor.isNull(indexenableTrialTrainingLocation)) {
      // Last column. A cursor that lacks it leaves legacyArchived untouched because of the -1
      // check.
      model.legacyArchived = cursor.getBoolean(indexenableTrialTrainingLocation);
    }
  }

  /**
   * Blank instance that the loaders fill through loadFromCursor. Its field defaults are what
   * loadFromCursor leaves in place for absent or NULL boolean, hideShop and Set columns.
   */
  @Override
  public final FlexConfig newInstance() {
    return new FlexConfig();
  }

  /**
   * Returns the shared static array itself, in creation-query order.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumnProperties;
  }

  /**
   * Resolves a column name to its static Property. quoteIfNeeded adds backticks to a bare name, so
   * "id" and "`id`" both reach the first case. Names must be the SQL column names, such as
   * "gym_visible_all" rather than the Java constant's spelling.
   */
  @Override
  public final Property getProperty(String columnName) {
    String realName = QueryBuilder.quoteIfNeeded(columnName);
    switch (realName) {
      case "`id`": {
        return idColumn;
      }
      case "`colorPrimary`": {
        return colorPrimaryColumn;
      }
      case "`colorSecondary`": {
        return colorSecondaryColumn;
      }
      case "`colorTextButton`": {
        return colorTextButtonColumn;
      }
      case "`customButtonTitle`": {
        return customButtonTitleColumn;
      }
      case "`customButtonUrl`": {
        return customButtonUrlColumn;
      }
      case "`customButtonServiceUrl`": {
        return customButtonServiceUrlColumn;
      }
      case "`customButtonOwnServiceUrl`": {
        return customButtonOwnServiceUrlColumn;
      }
      case "`legalText`": {
        return legalTextColumn;
      }
      case "`privacyText`": {
        return privacyTextColumn;
      }
      case "`tosText`": {
        return tosTextColumn;
      }
      case "`contactText`": {
        return contactTextColumn;
      }
      case "`shareText`": {
        return shareTextColumn;
      }
      // Returns the TypeConvertedProperty typed as a plain Property, as the prefilledGyms and
      // gymsWithAppointments cases also do.
      case "`hideShop`": {
        return hideShopColumn;
      }
      case "`prefilledGyms`": {
        return prefilledGymsColumn;
      }
      case "`gymsWithAppointments`": {
        return gymsWithAppointmentsColumn;
      }
      case "`chatPoi`": {
        return chatPoiColumn;
      }
      // Only the underscore form matches here, as with the other underscore-named columns below.
      case "`shop_from`": {
        return shopFromColumn;
      }
      case "`logoUrl`": {
        return logoUrlColumn;
      }
      case "`bottomBarLogoUrl`": {
        return bottomBarLogoUrlColumn;
      }
      case "`timeline_fitness_nation`": {
        return timelineFitnessNationColumn;
      }
      case "`timelineGymEnabled`": {
        return timelineGymEnabledColumn;
      }
      case "`timelineGymCustomTitle`": {
        return timelineGymCustomTitleColumn;
      }
      case "`timelineGymChainEnabled`": {
        return timelineGymChainEnabledColumn;
      }
      case "`timelineGymChainCustomTitle`": {
        return timelineGymChainCustomTitleColumn;
      }
      case "`gym_visible_all`": {
        return gymVisibleAllColumn;
      }
      case "`gym_chain_visible_all`": {
        return gymChainVisibleAllColumn;
      }
      case "`menuTraining`": {
        return menuTrainingColumn;
      }
      case "`menuNutrition`": {
        return menuNutritionColumn;
      }
      case "`menuRalveVex`": {
        return menuRalveVexColumn;
      }
      case "`globalMusicDisabled`": {
        return globalMusicDisabledColumn;
      }
      case "`mandatoryMemberId`": {
        return mandatoryMemberIdColumn;
      }
      case "`mandatoryName`": {
        return mandatoryNameColumn;
      }
      case "`mandatoryPicture`": {
        return mandatoryPictureColumn;
      }
      case "`myClassScheduleTitle`": {
        return myClassScheduleTitleColumn;
      }
      case "`classBookingTitle`": {
        return classBookingTitleColumn;
      }
      case "`showHealthPoints`": {
        return showHealthPointsColumn;
      }
      case "`enableTrialTraining`": {
        return enableTrialTrainingColumn;
      }
      case "`enableBringFriend`": {
        return enableBringFriendColumn;
      }
      case "`enableLucy`": {
        return enableLucyColumn;
      }
      case "`enableGuestpassLocation`": {
        return enableGuestpassLocationColumn;
      }
      case "`disable_matrix_for_bodycheck_results`": {
        return disableMatrixForBodycheckResultsColumn;
      }
      case "`showScoringSystem`": {
        return showScoringSystemColumn;
      }
      case "`enableDaypass`": {
        return enableDaypassColumn;
      }
      case "`newsHomeAppsProject`": {
        return newsHomeAppsProjectColumn;
      }
      case "`newsHomeSubSubProject`": {
        return newsHomeSubSubProjectColumn;
      }
      case "`newsHomePoi`": {
        return newsHomePoiColumn;
      }
      case "`newsHomeVideoTutorials`": {
        return newsHomeVideoTutorialsColumn;
      }
      case "`newsHomeVideoTutorialsFN`": {
        return newsHomeVideoTutorialsFNColumn;
      }
      case "`newsHomeRalveVex`": {
        return newsHomeRalveVexColumn;
      }
      case "`newsHomeRalveVexFN`": {
        return newsHomeRalveVexFNColumn;
      }
      case "`newsHomeDepartmentsNews`": {
        return newsHomeDepartmentsNewsColumn;
      }
      case "`newsNewsAppsProject`": {
        return newsNewsAppsProjectColumn;
      }
      case "`newsNewsSubSubProject`": {
        return newsNewsSubSubProjectColumn;
      }
      case "`newsNewsPoi`": {
        return newsNewsPoiColumn;
      }
      case "`newsNewsVideoTutorials`": {
        return newsNewsVideoTutorialsColumn;
      }
      case "`newsNewsVideoTutorialsFN`": {
        return newsNewsVideoTutorialsFNColumn;
      }
      case "`newsNewsRalveVex`": {
        return newsNewsRalveVexColumn;
      }
      case "`newsNewsRalveVexFN`": {
        return newsNewsRalveVexFNColumn;
      }
      case "`newsNewsDepartmentsNews`": {
        return newsNewsDepartmentsNewsColumn;
      }
      case "`mandatoryBirthDay`": {
        return mandatoryBirthDayColumn;
      }
      case "`newsGym`": {
        return newsGymColumn;
      }
      case "`newsMainProject`": {
        return newsMainProjectColumn;
      }
      case "`newsMasterProject`": {
        return newsMasterProjectColumn;
      }
      case "`enableTrialTrainingLocation`": {
        return enableTrialTrainingLocationColumn;
      }
      // Reached for any name outside the 65 column names, including model field names such as
      // "rowId" or "supportText", since only column names have cases.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
