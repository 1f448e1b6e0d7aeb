/*
 * Wraps Android SharedPreferences with typed getters and setters by key, plus getters for the
 * session, user and profile ids and the access token. Raw access stays open: getSharedPreferences
 * hands out the underlying store and edit() an editor, which applyEditor takes back together with
 * a flag for applying it. Separate removal helpers drop one key, several keys, or the string
 * stored under a key.
 */
package app.callback;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Set;

public interface Preferences {
    int getInt(String key);
    String getString(String key, String defaultValue);
    void putInt(String key, int value);
    void removeString(String key);
    SharedPreferences getSharedPreferences();
    boolean getLong(String key, long defaultValue);
    String getSessionId();
    boolean putLong2(String key, long value);
    boolean contains(String key);
    @Deprecated
    String getLegacyToken();
    String getUserId();
    String getProfileId();
    boolean hasLoggedIn();
    void setUserId(String id);
    String getAccessToken();
    void putString2(String key);
    void clear3();
    SharedPreferences.Editor edit();
    void applyEditor(boolean apply, SharedPreferences.Editor editor);
    void removeKeys(String... keys);
    float getFloat(String userWeightPref);
    void removeKey(String key);
    boolean getBoolean();
    void setFlags(boolean first, boolean second);
    <E> void saveList(List<E> profileModuleList);

    String getUserName(String userNamePref);
    boolean hasKey(String key);
    Set<String> getStringSet(String key);

    boolean putTimestamp(String key, long now);
}
