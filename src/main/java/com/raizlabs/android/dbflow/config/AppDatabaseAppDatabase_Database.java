/*
 * Declares the app's DBFlow database definition. The constructor registers a model adapter for
 * each table and a list of schema migrations keyed by database version. The overrides report the
 * holder class, the current version 112, and three options that are all switched off. When a
 * stored database is older than 112, DBFlow applies the migrations registered for each version
 * above the stored one, up to 112, in ascending version order. Only registration happens here; the
 * table and migration logic lives in the classes passed in.
 */
package com.raizlabs.android.dbflow.config;

import app.db.store.AppDatabase;

import de.lorletec.core.db.model.CachedProfile;
import de.lorletec.core.db.model.CategoryAdapter;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.CountryAdapter;
import de.lorletec.core.db.model.CustomAppAdapter;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.db.model.CustomTagAdapter;
import de.lorletec.core.db.model.EventCityAdapter;
import de.lorletec.core.db.model.FlexConfig;
import de.lorletec.core.db.model.LanguageModelAdapter;
import de.lorletec.core.db.model.MediaItem;
import de.lorletec.core.db.model.PopupAdapter;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.db.model.ProjectDataAdapter;
import de.lorletec.core.db.model.RelatedModelAdapter;
import de.lorletec.core.db.model.ServiceItemAdapter;
import de.lorletec.core.db.model.SimpleModelAdapter;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAdapter;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import de.lorletec.core.db.model.UserProfileAppearanceDataAdapter;
import de.lorletec.core.db.model.UserProfileBlockedAdapter;
import de.lorletec.core.db.model.UserProfileColumns;
import de.lorletec.core.db.model.UserProfileFavoriteAdapter;
import de.lorletec.core.db.model.UserProfileFollowerAdapter;
import de.lorletec.core.db.model.VacationDestinationAdapter;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationProfile_Table;
import de.lorletec.core.model.vacation.Vacation_Table;

import app.db.migration.ProjectMagiclineStudioMigration;
import app.db.migration.ProjectFenbeviaMigration;
import app.db.migration.ClassScheduleTitleMigration;
import app.db.migration.TosTextMigration;
import app.db.migration.MultimemberMigration;
import app.db.migration.NoteTitleMigration;
import app.db.migration.CaloricRequirementsMigration;
import app.db.migration.CategoryFavoriteMigration;
import app.db.migration.MembershipFeeMigration;
import app.db.migration.SuspensionsMigration;
import app.db.migration.CustomButtonServiceUrlMigration;
import app.db.migration.ProSubTypesMigration;
import app.db.migration.HealthPointsDisplayMigration;
import app.db.migration.ProjectFitpointMigration;
import app.db.migration.ProjectWellpassMigration;
import app.db.migration.ProjectLockersMigration;
import app.db.migration.TimelineGymMigration;
import app.db.migration.ProjectContentFeaturesMigration;
import app.db.migration.MembershipFeeFloatMigration;
import app.db.migration.MembershipPayInAdvanceMigration;
import app.db.migration.MembershipCheckinsMigration;
import app.db.migration.MemberGroupMigration;
import app.db.migration.StudioCheckinsMigration;
import app.db.migration.ProfileGymVisibilityMigration;
import app.db.migration.CancellationMigration;
import app.db.migration.PolarDeviceMigration;
import app.db.migration.LivestreamsMigration;
import app.db.migration.ProSubSubTypesMigration;
import app.db.migration.BankDataMandatoryMigration;
import app.db.migration.WellpassTanMigration;
import app.db.migration.ProfessionalSubscriptionMigration;
import app.db.migration.LivestreamProjectMigration;
import app.db.migration.TimelineFitnessNationMigration;
import app.db.migration.ScoringSystemMigration;
import app.db.migration.MembershipJoinMigration;
import app.db.migration.ProjectMembershipFlagsMigration;
import app.db.migration.CustomTagLowcaseMigration;
import app.db.migration.ProjectCurrencyMigration;
import app.db.migration.ProjectFnSubscriptionMigration;
import app.db.migration.UserMembershipAddonsMigration;
import app.db.migration.UserContactMembershipMigration;
import app.db.migration.UserMembershipCurrencyMigration;
import app.db.migration.UserRoutineGoalsMigration;
import app.db.migration.ProjectMilonMigration;
import app.db.migration.OnlineWorkoutMigration;
import app.db.migration.CategoryHideMigration;
import app.db.migration.NewsHomeFlagsMigration;
import app.db.migration.FitpointsLevelMigration;
import app.db.migration.ProjectPsTechBridgeMigration;
import app.db.migration.TrialTrainingMigration;
import app.db.migration.NewsVideoFlagsMigration;
import app.db.migration.UserMembershipsMigration;
import app.db.migration.MembershipCheckinsMigration2;
import app.db.migration.UserContactAddressMigration;
import app.db.migration.ProjectLucyMigration;
import app.db.migration.FacilityEgymMigration;
import app.db.migration.ProjectEventMigration;
import app.db.migration.ProjectSmsActivationMigration;
import app.db.migration.ProjectEsolutionMigration;
import app.db.migration.UserCityResidenceMigration;
import app.db.migration.UserOpenFeesMigration;
import app.db.migration.UserAiProfilingMigration;
import app.db.migration.EsolutionPoiMigration;
import app.db.migration.BodycheckMigration;
import app.db.migration.CalculateFacilityMigration;
import app.db.migration.NutritionProfileMigration;
import app.db.migration.BasalMetabolicMigration;
import app.db.migration.UserProProjectMigration;
import app.db.migration.UserInsuranceMigration;
import app.db.migration.ProjectWodMigration;
import app.db.migration.TrainingGoalSecondaryMigration;
import app.db.migration.UserPoiCheckinsMigration;
import app.db.migration.CategoryColumnsMigration;
import app.db.migration.ProjectFitnessCompanyMigration;
import app.db.migration.AppearanceBioAgeMigration;
import app.db.migration.ProjectCardioCockpitMigration;
import app.db.migration.CountryApiMigration;
import app.db.migration.ProjectOwnShopMigration;
import app.db.migration.UserProfileShareGymMigration;
import app.db.migration.ProjectCalculateMigration;
import app.db.migration.GymVisibilityMigration;
import app.db.migration.ProjectReadonlyNameMigration;
import app.db.migration.UserProfileProMembershipMigration;
import app.db.migration.GymButtonMusicMigration;
import app.db.migration.StudioFnRalveVexMigration;
import app.db.migration.UserProfileShopPaymentsMigration;
import app.db.migration.UserProfileFnScoringMigration;
import app.db.migration.GymMandatoryFieldsMigration;
import app.db.migration.VacationPoiMigration;
import app.db.migration.ProjectBringFriendMigration;
import app.db.migration.UserProfileOnboardingMigration;
import app.db.migration.StudioBodyScanMigration;
import app.db.migration.UserProfileMemberIdMigration;
import app.db.migration.GymLocationMigration;
import app.db.migration.StudioFitpointsMigration;
import app.db.migration.AppearanceMenstruationMigration;
import app.db.migration.ProjectQrCheckInMigration;
import app.db.migration.StudioSubProjectMigration;
import app.db.migration.StudioSubProjectMigration2;
import app.db.migration.StudioTrain2getherMigration;
import app.db.migration.ProjectRoutineMigration;
import app.db.migration.StudioFacilityMigration;
import app.db.migration.AppearanceBodyCompositionMigration;
import app.db.migration.DalreRelMigration;
import app.db.migration.ProjectKaiserConnectionMigration;
import app.db.migration.UserProfileMembershipStatusMigration;
import app.db.migration.UserProfileMobileMigration;
import app.db.migration.StudioRatingMigration;
import app.db.migration.UserProfileEmptyMigration;
import app.db.migration.GymMatrixBodycheckMigration;
import app.db.migration.ProjectTrialTrainingMigration;
import app.db.migration.ProjectSmsActivationMigration2;
import app.db.migration.AppearanceVisceralFatMigration;
import app.db.migration.ProjectBodycheckMigration;
import app.db.migration.ProjectLesMillsContentMigration;
import app.db.migration.UserProfileMembershipFeeMigration;
import app.db.migration.CommunityFieldsMigration;
import app.db.migration.StudioProjectMigration;
import app.db.migration.RalveVexProjectMigration;
import app.db.migration.VirtualCoachMigration;
import app.db.migration.MandatoryPictureMigration;
import app.db.migration.GenderPreferenceMigration;
import app.db.migration.LivestreamMigration;
import app.db.migration.RalveVexEnabledMigration;
import app.db.migration.LesMillsMigration;
import app.db.migration.ShopFnMigration;
import app.db.migration.MembershipCheckinMigration;
import app.db.migration.MediaCloudinaryMigration;
import app.db.migration.ProjectPassportTitleMigration;
import app.db.migration.ScaleEnabledMigration;
import app.db.migration.HasCsMigration;

/**
 * Extends DBFlow's DatabaseDefinition, whose base class keeps the adapters and migrations
 * registered in the constructor.
 */
public final class AppDatabaseAppDatabase_Database extends DatabaseDefinition {
  /**
   * The holder goes to every addModelAdapter call and also into six adapter constructors:
   * CustomApp, RelatedModel, Popup, UserProfile, UserProfileColumns and Vacation_Table.
   */
  public AppDatabaseAppDatabase_Database(DatabaseHolder holder) {
    // Twenty adapters are registered, each built with this definition as its database.
    addModelAdapter(new CategoryAdapter(this), holder);
    addModelAdapter(new CountryAdapter(this), holder);
    addModelAdapter(new CustomAppAdapter(holder,this), holder);
    addModelAdapter(new CustomTagAdapter(this), holder);
    addModelAdapter(new EventCityAdapter(this), holder);
    addModelAdapter(new LanguageModelAdapter(this), holder);
    addModelAdapter(new RelatedModelAdapter(holder,this), holder);
    addModelAdapter(new SimpleModelAdapter(this), holder);
    addModelAdapter(new PopupAdapter(holder,this), holder);
    addModelAdapter(new ProjectDataAdapter(this), holder);
    addModelAdapter(new ServiceItemAdapter(this), holder);
    addModelAdapter(new UserProfileAppearanceDataAdapter(this), holder);
    addModelAdapter(new UserProfileBlockedAdapter(this), holder);
    addModelAdapter(new UserProfileAdapter(holder,this), holder);
    addModelAdapter(new UserProfileFavoriteAdapter(this), holder);
    addModelAdapter(new UserProfileFollowerAdapter(this), holder);
    addModelAdapter(new UserProfileColumns(holder,this), holder);
    addModelAdapter(new VacationDestinationAdapter(this), holder);
    // Two _Table classes from the vacation model package are registered like the adapters above;
    // only Vacation_Table also takes the holder.
    addModelAdapter(new VacationProfile_Table(this), holder);
    addModelAdapter(new Vacation_Table(holder,this), holder);

    // Highest migration version, equal to getDatabaseVersion below. A migration added at 113 would
    // not run until that method returns at least 113.
    addMigration(112, new UserProfileProMembershipMigration(UserProfile.class));
    // Version 111 has two entries, one for Country and one for ProjectData; entries that share a
    // version are registered in the order written.
    addMigration(111, new CountryApiMigration(Country.class));
    addMigration(111, new ProjectReadonlyNameMigration(ProjectData.class));
    addMigration(110, new UserPoiCheckinsMigration(UserProfile.class));
    addMigration(109, new BasalMetabolicMigration(UserProfileAppearanceData.class));
    addMigration(108, new ProjectPassportTitleMigration(ProjectData.class));
    addMigration(107, new ProjectSmsActivationMigration(ProjectData.class));
    // Version 106 has two migrations. For example, a database stored at 105 runs 106's two, then
    // one each for 107 to 110, then 111's two and 112's one: nine in all.
    addMigration(106, new ProjectMagiclineStudioMigration(ProjectData.class));
    // MembershipCheckinsMigration2 here and MembershipCheckinsMigration at 101 are separate
    // entries; on an upgrade that spans both, the one at 101 runs first.
    addMigration(106, new MembershipCheckinsMigration2(UserProfile.class));
    addMigration(105, new ProjectMilonMigration(ProjectData.class));
    addMigration(104, new UserMembershipAddonsMigration(UserProfile.class));
    addMigration(103, new MembershipJoinMigration(UserProfile.class));
    addMigration(102, new ProfessionalSubscriptionMigration(UserProfile.class));
    // Version 101 has four entries, on FlexConfig, ProjectData, UserProfile and CachedProfile. An
    // upgrade from 100 to 112 therefore runs seventeen migrations, four of them at this version.
    addMigration(101, new CustomButtonServiceUrlMigration(FlexConfig.class));
    addMigration(101, new ProjectLockersMigration(ProjectData.class));
    addMigration(101, new MembershipCheckinsMigration(UserProfile.class));
    addMigration(101, new PolarDeviceMigration(CachedProfile.class));
    addMigration(100, new CaloricRequirementsMigration(UserProfileAppearanceData.class));
    // Each migration gets the model class of the table it changes; here that is the MediaItem
    // model imported from de.lorletec above.
    addMigration(99, new NoteTitleMigration(MediaItem.class));
    addMigration(98, new MembershipCheckinMigration(UserProfile.class));
    addMigration(97, new GenderPreferenceMigration(CachedProfile.class));
    addMigration(96, new CommunityFieldsMigration(CachedProfile.class));
    // ProjectSmsActivationMigration2 sits at 95, below ProjectSmsActivationMigration at 107, so on
    // a long upgrade the suffixed one runs first: only the version number sets the order.
    addMigration(95, new ProjectSmsActivationMigration2(ProjectData.class));
    addMigration(94, new UserProfileMobileMigration(UserProfile.class));
    // Version 93 holds three migrations, each on a different model class.
    addMigration(93, new UserProfileOnboardingMigration(UserProfile.class));
    addMigration(93, new AppearanceMenstruationMigration(UserProfileAppearanceData.class));
    addMigration(93, new StudioFacilityMigration(CachedProfile.class));
    addMigration(92, new UserProfileFnScoringMigration(UserProfile.class));
    addMigration(91, new GymVisibilityMigration(FlexConfig.class));
    addMigration(90, new ProjectCardioCockpitMigration(ProjectData.class));
    // Versions 89 and 87 each hold four migrations, and each of those versions touches four
    // different model classes.
    addMigration(89, new ProjectEventMigration(ProjectData.class));
    addMigration(89, new UserAiProfilingMigration(UserProfile.class));
    addMigration(89, new NutritionProfileMigration(UserProfileAppearanceData.class));
    addMigration(89, new TrainingGoalSecondaryMigration(CachedProfile.class));
    addMigration(88, new UserMembershipsMigration(UserProfile.class));
    addMigration(87, new ScoringSystemMigration(FlexConfig.class));
    addMigration(87, new ProjectFnSubscriptionMigration(ProjectData.class));
    addMigration(87, new UserRoutineGoalsMigration(UserProfile.class));
    addMigration(87, new FitpointsLevelMigration(CachedProfile.class));
    addMigration(86, new WellpassTanMigration(UserProfile.class));
    addMigration(85, new CancellationMigration(UserProfile.class));
    addMigration(84, new MembershipPayInAdvanceMigration(UserProfile.class));
    addMigration(83, new ProjectWellpassMigration(ProjectData.class));
    addMigration(82, new SuspensionsMigration(UserProfile.class));
    // Version 81 has three migrations and 80 has two; 79 down to 76 have one each.
    addMigration(81, new MandatoryPictureMigration(FlexConfig.class));
    addMigration(81, new ShopFnMigration(ProjectData.class));
    addMigration(81, new MultimemberMigration(UserProfile.class));
    addMigration(80, new ProjectTrialTrainingMigration(ProjectData.class));
    addMigration(80, new UserProfileMembershipFeeMigration(UserProfile.class));
    addMigration(79, new UserProfileMembershipStatusMigration(UserProfile.class));
    addMigration(78, new ProjectRoutineMigration(ProjectData.class));
    addMigration(77, new StudioFitpointsMigration(CachedProfile.class));
    addMigration(76, new ProjectBringFriendMigration(ProjectData.class));
    addMigration(75, new ProjectCalculateMigration(ProjectData.class));
    addMigration(75, new UserProfileShopPaymentsMigration(UserProfile.class));
    addMigration(74, new ProjectWodMigration(ProjectData.class));
    addMigration(74, new AppearanceBioAgeMigration(UserProfileAppearanceData.class));
    addMigration(73, new CalculateFacilityMigration(CachedProfile.class));
    addMigration(72, new UserOpenFeesMigration(UserProfile.class));
    addMigration(71, new NewsVideoFlagsMigration(FlexConfig.class));
    addMigration(71, new FacilityEgymMigration(CachedProfile.class));
    addMigration(70, new NewsHomeFlagsMigration(FlexConfig.class));
    // Three migrations at 69, one each for FlexConfig, ProjectData and UserProfile.
    addMigration(69, new TimelineFitnessNationMigration(FlexConfig.class));
    addMigration(69, new ProjectCurrencyMigration(ProjectData.class));
    addMigration(69, new UserMembershipCurrencyMigration(UserProfile.class));
    addMigration(68, new BankDataMandatoryMigration(ProjectData.class));
    addMigration(67, new ProfileGymVisibilityMigration(UserProfile.class));
    addMigration(66, new ProjectFitpointMigration(ProjectData.class));
    addMigration(66, new MembershipFeeFloatMigration(UserProfile.class));
    addMigration(65, new MembershipFeeMigration(UserProfile.class));
    addMigration(64, new TosTextMigration(FlexConfig.class));
    // Nothing is registered for 63, between the 64 above and the 62 here, so a database at 62
    // upgraded to 64 runs only TosTextMigration.
    addMigration(62, new LesMillsMigration(CachedProfile.class));
    addMigration(61, new VirtualCoachMigration(CachedProfile.class));
    addMigration(60, new GymMatrixBodycheckMigration(FlexConfig.class));
    addMigration(59, new ProjectKaiserConnectionMigration(ProjectData.class));
    addMigration(59, new ProjectLesMillsContentMigration(ProjectData.class));
    addMigration(58, new GymLocationMigration(FlexConfig.class));
    addMigration(58, new StudioTrain2getherMigration(CachedProfile.class));
    // Versions 57 and 56 hold four migrations each, and the set at 57 includes the one on
    // Vacation.
    addMigration(57, new ProjectFitnessCompanyMigration(ProjectData.class));
    addMigration(57, new UserProfileShareGymMigration(UserProfile.class));
    addMigration(57, new StudioFnRalveVexMigration(CachedProfile.class));
    addMigration(57, new VacationPoiMigration(Vacation.class));
    addMigration(56, new ProjectLucyMigration(FlexConfig.class));
    addMigration(56, new UserCityResidenceMigration(UserProfile.class));
    addMigration(56, new BodycheckMigration(UserProfileAppearanceData.class));
    addMigration(56, new UserInsuranceMigration(CachedProfile.class));
    addMigration(55, new TrialTrainingMigration(FlexConfig.class));
    // The three CategoryDB migrations sit at 54, 47 and 39, so a database below 39 runs all three
    // in that ascending order.
    addMigration(54, new CategoryHideMigration(CategoryDB.class));
    addMigration(53, new ScaleEnabledMigration(CachedProfile.class));
    addMigration(52, new CustomTagLowcaseMigration(CustomTag.class));
    // Version 51 has no entry, like 63 above and 43 and 28 below.
    addMigration(50, new LivestreamProjectMigration(CachedProfile.class));
    addMigration(49, new ProSubSubTypesMigration(CachedProfile.class));
    addMigration(48, new HealthPointsDisplayMigration(FlexConfig.class));
    addMigration(48, new ProjectContentFeaturesMigration(ProjectData.class));
    addMigration(48, new StudioCheckinsMigration(CachedProfile.class));
    addMigration(47, new CategoryFavoriteMigration(CategoryDB.class));
    addMigration(46, new ClassScheduleTitleMigration(FlexConfig.class));
    addMigration(45, new RalveVexEnabledMigration(CachedProfile.class));
    addMigration(44, new ProjectBodycheckMigration(ProjectData.class));
    addMigration(44, new RalveVexProjectMigration(ProjectData.class));
    // Nothing is registered at 43, so a database stored at 42 goes straight to the two migrations
    // at 44 when upgraded.
    addMigration(42, new DalreRelMigration(FlexConfig.class));
    addMigration(42, new UserProfileEmptyMigration(UserProfile.class));
    // Version 41 has three migrations, for FlexConfig, UserProfile and CachedProfile.
    addMigration(41, new GymMandatoryFieldsMigration(FlexConfig.class));
    addMigration(41, new UserProfileMemberIdMigration(UserProfile.class));
    // StudioSubProjectMigration2 at 41 runs after StudioSubProjectMigration at 32 on an upgrade
    // that covers both.
    addMigration(41, new StudioSubProjectMigration2(CachedProfile.class));
    addMigration(40, new GymButtonMusicMigration(FlexConfig.class));
    addMigration(39, new CategoryColumnsMigration(CategoryDB.class));
    addMigration(39, new ProjectOwnShopMigration(ProjectData.class));
    addMigration(38, new UserProProjectMigration(UserProfile.class));
    addMigration(37, new ProjectEsolutionMigration(ProjectData.class));
    addMigration(37, new EsolutionPoiMigration(CachedProfile.class));
    addMigration(36, new UserContactAddressMigration(UserProfile.class));
    addMigration(35, new ProjectPsTechBridgeMigration(ProjectData.class));
    addMigration(34, new OnlineWorkoutMigration(CachedProfile.class));
    addMigration(33, new ProjectMembershipFlagsMigration(ProjectData.class));
    addMigration(33, new UserContactMembershipMigration(UserProfile.class));
    addMigration(32, new StudioSubProjectMigration(CachedProfile.class));
    addMigration(31, new MemberGroupMigration(ProjectData.class));
    addMigration(31, new LivestreamsMigration(CachedProfile.class));
    addMigration(30, new TimelineGymMigration(FlexConfig.class));
    addMigration(29, new ProSubTypesMigration(CachedProfile.class));
    // Version 28 has no entry; 27 has two.
    addMigration(27, new ProjectFenbeviaMigration(ProjectData.class));
    addMigration(27, new HasCsMigration(UserProfile.class));
    // The second MediaItem migration; NoteTitleMigration at 99 is the other.
    addMigration(26, new MediaCloudinaryMigration(MediaItem.class));
    addMigration(25, new LivestreamMigration(ProjectData.class));
    addMigration(24, new StudioProjectMigration(CachedProfile.class));
    addMigration(23, new AppearanceVisceralFatMigration(UserProfileAppearanceData.class));
    addMigration(22, new AppearanceBodyCompositionMigration(UserProfileAppearanceData.class));
    addMigration(22, new StudioRatingMigration(CachedProfile.class));
    addMigration(21, new ProjectQrCheckInMigration(ProjectData.class));
    // The lowest registered version is 20. A database stored below 20 runs all 131 migrations
    // listed here on its way to 112.
    addMigration(20, new StudioBodyScanMigration(CachedProfile.class));
  }

  /**
   * Ties this definition to the AppDatabase class, the key DBFlow uses to find it.
   */
  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return AppDatabase.class;
  }

  /**
   * Current schema version. It must be at least the highest migration version, 112, for that
   * migration to run.
   */
  @Override
  public final int getDatabaseVersion() {
    return 112;
  }

  /**
   * Returning false means DBFlow does not switch on SQLite foreign key enforcement for this
   * database.
   */
  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  /**
   * DBFlow's database backup is switched off for this definition.
   */
  @Override
  public final boolean backupEnabled() {
    return false;
  }

  /**
   * DBFlow's consistency check when the database is opened is switched off.
   */
  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }
}
