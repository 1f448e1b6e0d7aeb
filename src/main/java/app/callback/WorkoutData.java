package app.callback;

import app.professional.PoiBase;

public interface WorkoutData {
    /**
     * Returns a PoiBase, the same type that attach accepts as its first argument.
     */
    PoiBase getCallback();
    String getAlias();
    boolean isReportable();
    boolean isFavoriteWorkout();
    boolean isTracked();
    boolean isVisible();
    boolean isBooked();
    boolean isCompact();
    boolean isPaused();
    void setOwner(String owner);
    boolean isWarmup();
    int getAction();
    boolean isWeighted();
    boolean isWithWeight();
    boolean isGroup();
    int getGroupSize();
    int getSeconds();
    String getGoal();
    String getSummary();
    int getIndex();
    int getMaxCount();
    String getLongLabel();
    void setActive(boolean active);
    String getBookingText();
    String getRoute();
    boolean isFinished();
    void setCompleted(boolean completed);
    float getRating();
    String getUnit();
    void setHidden(boolean hidden);
    void setDescription(String description);
    /**
     * Takes a PoiBase, a boolean flag and an untyped Object, so the compiler cannot check the info
     * argument.
     */
    void attach(PoiBase callback, boolean bindData, Object info);
    String getNotes();
    String getInfoText();
    int getStepCount();
    float getScore();
    int getEntryCount();
    String getDescriptionText();
    /**
     * Two String parameters, so swapping captionZh and captionEn still compiles.
     */
    void setPair(String captionZh, String captionEn);
    void setTitle(String title);
    void setSubtitle(String subtitle);
    void setIntensity(int intensity);
    String getHint();
    String getSubtitleText();
    void setIcon(String icon);
    float getWeight();
    void setWeight(float weight);
    void setLevel(int level);
    /**
     * min comes before max; the signature does not enforce any ordering between them.
     */
    void setRange(int min, int max);
    boolean isEnded();
    void setCount(int minus);
    int getDuration();
    boolean isEqualTo(Object value);
    String getImage();
    String getTitleText();
    String getIconUrl();
    String getLabelText();
    int getPriority();
    boolean isShared();
    boolean isExtended();
    boolean isAboveThreshold(float score);
    String getZone();
    int getMode();
    int getRank();
    String getCategory();
    boolean isEmpty();
}
