/*
 * Converts objects to and from JSON and receives beacon, heart-rate and workout target-pulse
 * events from wearables.
 */
package app.callback;

import java.lang.reflect.Type;

public interface WearableBridge {
    <T> T fromJson(String json, Type typeOfT);
    String toJson(Object src);
    void beaconFound(String beacon);
    void beaconTrackEvent();
    void onHrUpdate(float hrValue);
    void milonWorkoutChanged(String targetBPM);
    void beaconTrackData(String json);
}
