package app.callback;

public interface FeatureFlags {
    boolean isAllowed();
    boolean isUnified();
    boolean isEnhanced();
    boolean isExtended();
    String getIdentifier();
    String getZone();
    boolean isGated();
    boolean isWaitlisted();
    String getCampaign();
    String getEnvironment();
    void setRegion(String region);
    boolean isPaid();
    void setInternal(boolean internal);
    boolean isRoutine();
    boolean isYearly();
    boolean isExpired();
    /**
     * Takes a boxed Boolean, so null can be passed, while isExpired returns a primitive.
     */
    void setExpired(Boolean value);
    boolean isUpdated();
    boolean isAdvanced();
    boolean isTrial();
    boolean isQuick();
    boolean isPromoted();
    boolean isMultiUser();
    /**
     * Boxed return; a null result throws NullPointerException if it is auto-unboxed.
     */
    Boolean getOverrideFlag();
    boolean isJoinable();
    boolean includesQueryRel();
    String getUpgradeUrl();
    boolean isManaged();
    boolean isVerifiedOnly();
    boolean isDisabled();
    boolean isExperimental();
    boolean includesLivestream();
    boolean isTimed();
    boolean isLimited();
    boolean isRecurring();
    boolean isWebEnabled();
    boolean isQueued();
    boolean hasAccess();
    boolean usesPlugin();
    boolean isLoyalty();
    boolean isBeta();
}
