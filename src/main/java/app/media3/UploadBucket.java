/*
 * Gives each upload category a fixed hyphenated string, kept in type. Images and videos of one
 * feature get separate strings, as SHOUTOUTS_IMAGE and SHOUTOUTS_VIDEO show.
 */
package app.media3;

public enum UploadBucket {

    AVATAR_IMAGE("profile-images"),
    PROFILE_IMAGE("user-profile-images"),
    STATUS_IMAGE("user-status-images"),
    PHOTOCHALLENGE_IMAGE("user-photochallenge-images"),
    ARTICLE_IMAGE("user-article-images"),
    WOD_IMAGE("user-wod-images"),
    EVENT_IMAGE("user-event-images"),
    STUDIO_IMAGE("user-studio-images"),
    MEAL_IMAGE("user-meal-images"),
    WORKOUT_IMAGE("user-workout-images"),
    CHAT_IMAGE("user-chat-images"),
    TRAINING_IMAGE("user-training-images"),
    SHOUTOUTS_IMAGE("user-shoutouts-images"),
    SHOUTOUTS_VIDEO("user-shoutouts-videos"),
    PROFILE_VIDEOS("user-profile-videos"),
    STATUS_VIDEOS("user-status-videos");

    /**
     * Not final, so assigning it changes the string for every user of that constant.
     */
    public String type;

    UploadBucket(String type) {
        this.type = type;
    }
}
