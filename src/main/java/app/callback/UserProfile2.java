/*
 * Groups a profile's id, email, style, workout settings and user; myProfileId returns getId.
 */
package app.callback;

public interface UserProfile2 {
    String getId();
    default String myProfileId() { return getId(); }
    String getEmail();
    ThemeStyle getStyle();
    WorkoutData getSettings();
    UserData getUser();
}
