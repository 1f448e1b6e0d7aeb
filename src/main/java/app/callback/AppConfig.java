package app.callback;

public interface AppConfig {
    /** The locker dialog's title when it opens without a key. */
    default int getTtLockTitle() {
        return de.aiFitness.R.string.ttlock_title;
    }

    boolean isLivestreamsAllowed();
    /**
     * The setter takes a boxed Boolean, but bankDataMandatory returns a primitive boolean.
     */
    void setBankDataMandatory(Boolean mandatory);
    boolean bankDataMandatory();
    /**
     * Setters for the category titles that nutritionCatTitle and trainingCatTitle return as plain
     * Strings.
     */
    void setNutritionCatTitle(String title);
    void setTrainingCatTitle(String training);
    String webBaseUrl();
    String webRouteAttendEvent();
    boolean isEmpty();
    boolean enableMilon();
    boolean isCountryAllowed();
    boolean isBookingAllowed();
    boolean enableBodycheck();
    boolean enableMagicline();
    boolean enableKeiser();
    boolean enableRalveVex();
    boolean enableEsolutionAppt();
    boolean enableEvent();
    boolean enableMagiclineStudioUtilization();
    boolean enableVirtualCoach();
    boolean enableEsolution();
    boolean enableEsolutionBooking();
    boolean enableMembershipManagement();
    boolean readOnlyLastName();
    boolean readOnlyFirstName();
    boolean readOnlyBirthdate();
    boolean isPassportNumberMandatory();
    boolean enableQRCodeCheckIn();
    boolean enableSMSActivation();
    boolean enableSMSActivationMbs();
    String nutritionCatTitle();
    boolean enableAppointment();
    boolean autoTrackWorkouts();
    boolean enablePopups();
    boolean enableLesMillsFullContent();
    /**
     * Callers must use the exact name enableMemeberGroup; changing it breaks every implementer and
     * caller.
     */
    boolean enableMemeberGroup();
    boolean enableLesMillsGfContent();
    boolean enableLesMillsBaseContent();
    boolean enableLesMillsCycleContent();
    boolean enableHC();
    boolean hasOwnShop();
    boolean enableLockers();
    boolean isFnLivestreamsAllowed();
    boolean enableFitpoint();
    boolean enableFnRalveVex();
    String passportNumberCustomTitle();
    boolean enableCalculate();
    boolean enableEgymWellpass();
    boolean enableFenbevia();
    boolean enableShowPoiCheckins();
    boolean hasOwnShopFn();
    boolean enableRoutineTypes();
    boolean enableRoutine();
    String trainingCatTitle();
    // The home screen's and the feed's project switches (ProjectData, from the project settings).
    boolean hideHomeButtons();
    boolean hideStudio();
    boolean hideLockers();
    boolean largeHomePadding();
    boolean enableWorkoutPlan();
    boolean enableExercises();
    boolean disableStream();
    // The livestream screen's filters (ProjectData, from the project settings).
    boolean livestreamPoiFilter();
    boolean livestreamLivestreamsFilter();
    boolean livestreamProgramFilter();
    boolean livestreamOnDemandFilter();
    boolean livestreamWatchedFilter();
    boolean livestreamAccessFilter();
    boolean livestreamCourseLocked();
    String livestreamCourseCategory();

    /** The access category the livestream courses are filtered by. */
    default String getCourseCategory() {
        return livestreamCourseCategory();
    }

    /** Likes, comments and shares of the feed are off for the project. */
    default boolean isStreamDisabled() {
        return disableStream();
    }

    /** The project's own features; health call locations are the public health check (enableHC). */
    default AppConfig getFeatures() {
        return this;
    }

    default boolean isHealthCallAllowed() {
        return enableHC();
    }

    /**
     * The membership web pages are paths below the project's web address.
     */
    default String getMembershipUrl() {
        return webBaseUrl();
    }

    default String getOnlineMembershipUrl() {
        return webBaseUrl();
    }
}
