package app.callback;

/**
 * The feature switches of the custom app row; FlexConfig implements it. The names below the
 * first block hand on to FlexConfig's members.
 */
public interface FeatureFlags {
    // The names FlexConfig implements.
    boolean isPinned();
    boolean isArchived();
    boolean isEnabled();
    boolean isAutoSync();
    boolean isNotEditable();
    boolean isRemovable();
    boolean hasAnyFeature();
    boolean hasAnyShow();
    boolean hasNews();
    boolean isFeatureX();
    boolean isFeatureY();
    boolean isFeatureZ();
    boolean isShowAds();
    boolean isShowBanner();
    boolean isShowMap();
    boolean isShowCalendar();
    boolean isShowVideo();
    boolean isShowChat();
    boolean isShowGallery();
    boolean isShowBookings();
    boolean isFeatureSelected();
    boolean isFeatureW();
    boolean isExpanded();
    boolean isFeatureUpdated();
    boolean isFeatureTagged();
    boolean isFeatureR();
    boolean isFeatureVisible();
    boolean isFeatureWeb();
    boolean isSubSubProject();
    boolean isShowShare();
    boolean isShowContact();
    boolean isVisibleInMenu();
    String getProjectType();
    String getShopUrl();
    Boolean getHideShop();
    String getTitle();
    String getSubtitle();
    String getBrandName();
    void setEnabled(boolean b);
    void setHideShop(Boolean b);
    void setProjectType(String n);

    default boolean isAllowed() { return isEnabled(); }
    default boolean isUnified() { return isSubSubProject(); }
    default boolean isEnhanced() { return hasAnyFeature(); }
    default boolean isExtended() { return isExpanded(); }
    default String getIdentifier() { return getProjectType(); }
    default String getZone() { return getSubtitle(); }
    /** The project's name for class booking (rename_item_names.class_booking, kept as subtitle). */
    default String getBookButtonText() { return getSubtitle(); }
    default boolean isGated() { return isFeatureR(); }
    default boolean isWaitlisted() { return isShowBookings(); }
    default String getCampaign() { return getTitle(); }
    default String getEnvironment() { return getBrandName(); }
    default void setRegion(String region) { setProjectType(region); }
    default boolean isPaid() { return isShowShare(); }
    default void setInternal(boolean internal) { setEnabled(internal); }
    default boolean isRoutine() { return isAutoSync(); }
    default boolean isYearly() { return isShowCalendar(); }
    default boolean isExpired() { return isArchived(); }
    /**
     * Takes a boxed Boolean, so null can be passed, while isExpired returns a primitive.
     */
    default void setExpired(Boolean value) { setHideShop(value); }
    default boolean isUpdated() { return isFeatureUpdated(); }
    default boolean isAdvanced() { return isFeatureX(); }
    default boolean isTrial() { return isVisibleInMenu(); }
    default boolean isQuick() { return isFeatureY(); }
    default boolean isPromoted() { return isPinned(); }
    default boolean isMultiUser() { return isShowChat(); }
    /**
     * Boxed return; a null result throws NullPointerException if it is auto-unboxed.
     */
    default Boolean getOverrideFlag() { return getHideShop(); }
    default boolean isJoinable() { return isShowContact(); }
    default boolean includesQueryRel() { return isFeatureTagged(); }
    default String getUpgradeUrl() { return getShopUrl(); }
    default boolean isManaged() { return isRemovable(); }
    default boolean isVerifiedOnly() { return isFeatureSelected(); }
    default boolean isDisabled() { return isNotEditable(); }
    default boolean isExperimental() { return isFeatureW(); }
    default boolean includesLivestream() { return isShowVideo(); }
    default boolean isTimed() { return isFeatureZ(); }
    default boolean isLimited() { return hasAnyShow(); }
    default boolean isRecurring() { return isShowGallery(); }
    default boolean isWebEnabled() { return isFeatureWeb(); }
    default boolean isQueued() { return hasNews(); }
    default boolean hasAccess() { return isShowMap(); }
    default boolean usesPlugin() { return isShowAds(); }
    default boolean isLoyalty() { return isShowBanner(); }
    default boolean isBeta() { return isFeatureVisible(); }

    // The shop section settings (columns shop_from and hideShop).
    default String getShopFrom() { return getProjectType(); }
    default void setShopFrom(String shopFrom) { setProjectType(shopFrom); }
    default Boolean getHideShopSection() { return getHideShop(); }
    default void setHideShopSection(Boolean hide) { setHideShop(hide); }

    /** The member id and the last name are mandatory (columns mandatoryMemberId, mandatoryName). */
    default boolean isMemberIdRequired() { return hasNews(); }
    default boolean isLastNameRequired() { return isAutoSync(); }

    /** A profile photo is mandatory (column mandatoryPicture). */
    default boolean isProfilePhotoRequired() { return isPinned(); }

    /** The scoring system with its fitpoints is shown (column showScoringSystem). */
    default boolean isFitpointEnabled() { return isRemovable(); }

    /** The body type matrix in bodycheck results (column disable_matrix_for_bodycheck_results). */
    default boolean showBodyType() { return isNotEditable(); }

    /** The company fitness news on the home screen (column newsHomeRalveVex). */
    default boolean isRalveVexNewsEnabled() { return isFeatureX(); }

    /** The login's Lucy option (column enableLucy). */
    default boolean isLucyEnabled() { return isArchived(); }

    /** The guest pass (column enableTrialTraining). */
    default boolean guestPassEnabled() { return isVisibleInMenu(); }

    /** The day pass (column enableDaypass). */
    boolean daypassEnabled();
    /** Videos play without music (column globalMusicDisabled, kept as enabled). */
    default boolean isVideoMuted() { return isEnabled(); }
    default void setVideoMuted(boolean muted) { setEnabled(muted); }
    /** Feed videos play by themselves (application_settings.video_autoplay). */
    boolean isVideoAutoplay();
    /** The branding hides the news category home / sport / exercise (application_settings.hide_cat_*). */
    boolean isCatHomeHidden();
    boolean isCatSportHidden();
    boolean isCatExerciseHidden();
    /** The project's name for the class schedule (rename_item_names.my_class_schedule, kept as title). */
    default String getCourseScheduleTitle() { return getTitle(); }

    /** The custom gym timeline title (column timelineGymCustomTitle). */
    default String getCustomTimelineTitle() { return getBrandName(); }

    /** No column holds a custom app name, so the app name resource is used. */
    default String getCustomAppName() { return null; }

    // The news filters: A is the home section (the feature columns), B the news section (the show
    // columns), as ThemeManager.updateNewsConfiguration stores them.
    default boolean isAppProjectEnabled() { return isFeatureSelected(); }
    default boolean isSubSubProjectEnabled() { return isFeatureTagged(); }
    default boolean isPoiEnabled() { return isFeatureUpdated(); }
    default boolean getProjectFilterA() { return isFeatureSelected(); }
    default boolean getProjectFilterB() { return isShowAds(); }
    default boolean getPoiFilterA() { return isFeatureTagged(); }
    default boolean getPoiFilterB() { return isShowBanner(); }
    default boolean getPoiIdFilterA() { return isFeatureUpdated(); }
    default boolean getPoiIdFilterB() { return isShowMap(); }
    default boolean getVtFilterA() { return isFeatureVisible(); }
    default boolean getVtFilterB() { return isShowCalendar(); }
    default boolean getFnvtFilterA() { return isFeatureWeb(); }
    default boolean getFnvtFilterB() { return isShowBookings(); }
    default boolean getCfFilterA() { return isFeatureX(); }
    default boolean getCfFilterB() { return isShowChat(); }
    default boolean getFncfFilterA() { return isFeatureY(); }
    default boolean getFncfFilterB() { return isShowVideo(); }
    default boolean getDepartmentsFilterA() { return isFeatureZ(); }
    default boolean getDepartmentsFilterB() { return isShowGallery(); }
}
