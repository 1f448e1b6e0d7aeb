/*
 * Shows a beacon notification by calling a static method that is looked up by class and method
 * name through reflection. After that call, it posts a BeaconEvent carrying the device id on the
 * default EventBus, so subscribers learn which device was shown.
 */
package notifications2;

import android.content.Context;

import java.lang.reflect.Method;

import app.util2.ReflectUtils;

import org.greenrobot.eventbus.EventBus;

public class BeaconNotifier {

    public static void showBeacon(Context context, String deviceId, boolean open, boolean sound) {
        Method showBeaconNotification = ReflectUtils.getMethodByName("de.lorletec.core.notifications.Notifications", "showBeaconNotification", new Class<?>[]{Context.class, String.class, boolean.class, boolean.class});
        // When the lookup yields null, neither the notification nor the event happens.
        if (showBeaconNotification != null) {
            ReflectUtils.invokeStatic(showBeaconNotification, context, deviceId, open, sound);
            EventBus.getDefault().post(new BeaconEvent(deviceId));
        }
    }
}
