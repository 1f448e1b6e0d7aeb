/*
 * Build-time switches held as Boolean objects. Two roots, flag01 (TRUE) and flag02 (FALSE), feed a
 * chain of numbered aliases, each pointing at an earlier flag. A long list of named switches each
 * points straight at one of the two roots. Every field ends up as the very Boolean.TRUE or
 * Boolean.FALSE instance. Flipping a named switch means repointing it at the other root.
 */
package app.eventindex;

public final class BooleanConstants {
    /**
     * The only field that holds TRUE directly, so every true value in the class is this one
     * instance. Boolean objects are not constant expressions, so javac does not fold these values
     * into callers; readers unbox them at run time.
     */
    public static final Boolean flag01 = Boolean.TRUE;
    /**
     * The only other root, so every false value is this instance. Comparing any field with ==
     * against Boolean.TRUE or Boolean.FALSE therefore gives the same answer as equals.
     */
    public static final Boolean flag02 = Boolean.FALSE;

    /**
     * Static fields initialize in textual order, and each alias names an earlier field, so its
     * value is ready when read. Pointing at a later flag through the class name would still
     * compile, but it would read null at that moment and break unboxing.
     */
    public static final Boolean flag03 = BooleanConstants.flag01;
    /**
     * Resolves flag04 to flag03 to flag01, so TRUE.
     */
    public static final Boolean flag04 = BooleanConstants.flag03;
    /**
     * flag05 starts the false branch through flag02; flag06, flag07 and flag08 follow it and are
     * FALSE too.
     */
    public static final Boolean flag05 = BooleanConstants.flag02;
    public static final Boolean flag06 = BooleanConstants.flag05;
    public static final Boolean flag07 = BooleanConstants.flag06;
    public static final Boolean flag08 = BooleanConstants.flag07;
    /**
     * flag09 resolves to flag04, flag03 and then flag01, so TRUE. The chain switches between the
     * two roots by what each alias names, not by position.
     */
    public static final Boolean flag09 = BooleanConstants.flag04;
    public static final Boolean flag10 = BooleanConstants.flag08;
    public static final Boolean flag11 = BooleanConstants.flag10;
    public static final Boolean flag12 = BooleanConstants.flag09;
    public static final Boolean flag13 = BooleanConstants.flag11;
    public static final Boolean flag14 = BooleanConstants.flag13;
    public static final Boolean flag15 = BooleanConstants.flag14;
    /**
     * flag16 resolves to flag12 and then flag09, so TRUE; flag18 builds on it and is TRUE as well.
     */
    public static final Boolean flag16 = BooleanConstants.flag12;
    public static final Boolean flag17 = BooleanConstants.flag15;
    public static final Boolean flag18 = BooleanConstants.flag16;
    /**
     * flag19 resolves to flag17 and then flag15, so FALSE. flag20, flag21, flag23, flag24, flag25
     * and flag27 all build on it and are FALSE.
     */
    public static final Boolean flag19 = BooleanConstants.flag17;
    public static final Boolean flag20 = BooleanConstants.flag19;
    public static final Boolean flag21 = BooleanConstants.flag20;
    /**
     * flag22 resolves to flag18 and then flag16, so TRUE; flag26 and flag28 follow it.
     */
    public static final Boolean flag22 = BooleanConstants.flag18;
    public static final Boolean flag23 = BooleanConstants.flag21;
    public static final Boolean flag24 = BooleanConstants.flag23;
    public static final Boolean flag25 = BooleanConstants.flag24;
    public static final Boolean flag26 = BooleanConstants.flag22;
    public static final Boolean flag27 = BooleanConstants.flag25;
    public static final Boolean flag28 = BooleanConstants.flag26;
    /**
     * flag29 resolves to flag28, flag26, flag22, flag18 and flag16, so TRUE. flag30, flag31,
     * flag36 and flag39 to flag41 build on it and are TRUE too.
     */
    public static final Boolean flag29 = BooleanConstants.flag28;
    public static final Boolean flag30 = BooleanConstants.flag29;
    public static final Boolean flag31 = BooleanConstants.flag30;
    /**
     * flag32 resolves to flag27 and back along the false branch to flag02. flag33 to flag35,
     * flag37, flag38 and flag42 to flag44 follow and read FALSE.
     */
    public static final Boolean flag32 = BooleanConstants.flag27;
    public static final Boolean flag33 = BooleanConstants.flag32;
    public static final Boolean flag34 = BooleanConstants.flag33;
    public static final Boolean flag35 = BooleanConstants.flag34;
    public static final Boolean flag36 = BooleanConstants.flag31;
    public static final Boolean flag37 = BooleanConstants.flag35;
    public static final Boolean flag38 = BooleanConstants.flag37;
    public static final Boolean flag39 = BooleanConstants.flag36;
    public static final Boolean flag40 = BooleanConstants.flag39;
    public static final Boolean flag41 = BooleanConstants.flag40;
    public static final Boolean flag42 = BooleanConstants.flag38;
    public static final Boolean flag43 = BooleanConstants.flag42;
    public static final Boolean flag44 = BooleanConstants.flag43;
    /**
     * flag45 and flag46 follow flag41 and read TRUE, the last two of the chain.
     */
    public static final Boolean flag45 = BooleanConstants.flag41;
    public static final Boolean flag46 = BooleanConstants.flag45;

    /**
     * Named flags of this build, the club network's own member app. The modules its jobs offer
     * are on; the variants (custom, branded, white-label or partner builds) are off.
     */
    public static final Boolean deviceIdEnabled = BooleanConstants.flag01;
    /**
     * From deviceIdEnabled through categoryTitlesEnabled, every switch points straight at flag01
     * and reads TRUE, without going through the numbered chain.
     */
    public static final Boolean categoriesEnabled = BooleanConstants.flag01;
    public static final Boolean groupScanEnabled = BooleanConstants.flag01;
    public static final Boolean luciEnabled = BooleanConstants.flag01;
    public static final Boolean checkinsEnabled = BooleanConstants.flag01;
    public static final Boolean courseScheduleEnabled = BooleanConstants.flag01;
    public static final Boolean suspendEnabled = BooleanConstants.flag01;
    public static final Boolean cancelEnabled = BooleanConstants.flag01;
    public static final Boolean playlistsEnabled = BooleanConstants.flag01;
    public static final Boolean fenbeviaEnabled = BooleanConstants.flag01;
    public static final Boolean fenbeviaSupported = BooleanConstants.flag01;
    public static final Boolean countryEnabled = BooleanConstants.flag01;
    public static final Boolean completeProfileAvatar = BooleanConstants.flag01;
    public static final Boolean FEATURE_LUCY_BUTTON = BooleanConstants.flag01;
    public static final Boolean FEATURE_PROVIDER_REGISTER = BooleanConstants.flag01;
    public static final Boolean gymSupported = BooleanConstants.flag01;
    public static final Boolean bodyTypeAnalysis = BooleanConstants.flag01;
    public static final Boolean categoryTitlesEnabled = BooleanConstants.flag01;
    /**
     * From here on, every switch points at flag02 and reads FALSE, with the single exception of
     * fitpointSupported further down.
     */
    public static final Boolean isBranded = BooleanConstants.flag02;
    public static final Boolean isCustomApp = BooleanConstants.flag02;
    public static final Boolean isCustom = BooleanConstants.flag02;
    public static final Boolean CUSTOM_APP = BooleanConstants.flag02;
    public static final Boolean whiteLabel = BooleanConstants.flag02;
    public static final Boolean customBranding = BooleanConstants.flag02;
    public static final Boolean partnerBuild = BooleanConstants.flag02;
    public static final Boolean contentRestricted = BooleanConstants.flag02;
    public static final Boolean customPlaylistProject = BooleanConstants.flag02;
    public static final Boolean customShareText = BooleanConstants.flag02;
    public static final Boolean customBookLabelEnabled = BooleanConstants.flag02;
    public static final Boolean primaryAccent = BooleanConstants.flag02;
    public static final Boolean altColorScheme = BooleanConstants.flag02;
    public static final Boolean projectFromPreferences = BooleanConstants.flag02;
    public static final Boolean skipDefaultProject = BooleanConstants.flag02;
    public static final Boolean useCurrentProject = BooleanConstants.flag02;
    public static final Boolean searchAllProjects = BooleanConstants.flag02;
    public static final Boolean isStudioLocation = BooleanConstants.flag02;
    public static final Boolean useProjectColors = BooleanConstants.flag02;
    public static final Boolean useProjectCourses = BooleanConstants.flag02;
    public static final Boolean themedBlocks = BooleanConstants.flag02;
    public static final Boolean matchEmptyProject = BooleanConstants.flag02;
    public static final Boolean emptyProjectStream = BooleanConstants.flag02;
    public static final Boolean hideLegal = BooleanConstants.flag02;
    public static final Boolean hidePrograms = BooleanConstants.flag02;
    public static final Boolean trainingHidden = BooleanConstants.flag02;
    public static final Boolean poiChangeDisabled = BooleanConstants.flag02;
    public static final Boolean skipLoginCheck = BooleanConstants.flag02;
    public static final Boolean skipPoiQuery = BooleanConstants.flag02;
    public static final Boolean timelineTitleFromSettings = BooleanConstants.flag02;
    public static final Boolean timelineTitleFromMenu = BooleanConstants.flag02;
    public static final Boolean timelineTitleIsAppName = BooleanConstants.flag02;
    public static final Boolean hideProfileWarning = BooleanConstants.flag02;
    public static final Boolean salutationDisabled = BooleanConstants.flag02;
    public static final Boolean disableCalculatePreload = BooleanConstants.flag02;
    public static final Boolean ignoreCountry = BooleanConstants.flag02;
    public static final Boolean unfilteredSearch = BooleanConstants.flag02;
    public static final Boolean unfilteredTags = BooleanConstants.flag02;
    public static final Boolean keepContinueLabel = BooleanConstants.flag02;
    public static final Boolean compactAuthScreens = BooleanConstants.flag02;
    public static final Boolean SWEDISH_EDIT_PROFILE = BooleanConstants.flag02;
    public static final Boolean memberIdEnabled = BooleanConstants.flag02;
    /**
     * Named like the numbered flags but is a plain switch pointing straight at flag02, so FALSE.
     */
    public static final Boolean event_01 = BooleanConstants.flag02;
    public static final Boolean courseScheduleTitleEnabled = BooleanConstants.flag02;
    public static final Boolean countryProjectsEnabled = BooleanConstants.flag02;
    public static final Boolean calculateEnabled = BooleanConstants.flag02;
    /**
     * Sits among the FALSE switches yet points at flag01, so it reads TRUE; a switch's value comes
     * from the root it names, not from its neighbours.
     */
    public static final Boolean fitpointSupported = BooleanConstants.flag01;
    public static final Boolean fitnessNation = BooleanConstants.flag02;
    public static final Boolean checkProfileTheme = BooleanConstants.flag02;
    public static final Boolean REGISTER_WITHOUT_SESSION = BooleanConstants.flag02;
    public static final Boolean FEATURE_SLACK = BooleanConstants.flag02;
    public static final Boolean FEATURE_BLOCK_BACK = BooleanConstants.flag02;
    public static final Boolean FEATURE_FORM_TINT = BooleanConstants.flag02;
    public static final Boolean HEALTH_AUTO_FETCH = BooleanConstants.flag02;
    public static final Boolean UPDATE_TRANSLATIONS = BooleanConstants.flag02;
    public static final Boolean SHOW_REGISTER_SELECTION = BooleanConstants.flag02;
    public static final Boolean INTRO_STYLE = BooleanConstants.flag02;
    public static final Boolean showPriceHint = BooleanConstants.flag02;
    public static final Boolean feeDisplayFlag = BooleanConstants.flag02;
    public static final Boolean bankDataOnlyIfMandatory = BooleanConstants.flag02;
    public static final Boolean requireNames = BooleanConstants.flag02;
    public static final Boolean requirePoiSelection = BooleanConstants.flag02;
    public static final Boolean poiSelectionMode = BooleanConstants.flag02;
    public static final Boolean requireProfileForStub = BooleanConstants.flag02;
    public static final Boolean usePoiList = BooleanConstants.flag02;
    public static final Boolean shareLinksFromConfig = BooleanConstants.flag02;
}
