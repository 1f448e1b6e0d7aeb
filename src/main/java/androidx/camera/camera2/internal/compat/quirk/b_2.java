/*
 * A callback registered when the class loads rebuilds the device-level quirk set from c_2 on the
 * default camera executor and stores it in a volatile field; b and c read whatever set it last
 * stored.
 */
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.k3_2;
import androidx.camera.core.impl.m3_2;
import androidx.camera.core.impl.p3_2;

import cameracore.CameraLogger;
import cameraexecutor.CameraExecutors;

/** Quirks that are tied to specific devices instead of camera ids */
public class b_2 {
    /**
     * Volatile so that readers on any thread see the set most recently stored by the executor
     * callback.
     */
    private static volatile p3_2 a;

    static {
        m3_2.b().c(CameraExecutors.defaultExecutor(), quirkFilter -> {
            a = new p3_2(
                    c_2.a(quirkFilter));

            CameraLogger.debug("DeviceQuirks",
                    "camera2 DeviceQuirks = " + p3_2.d(a));
        });
    }

    public static <T extends k3_2> T b(Class<T> quirkType) {
        return a.b(quirkType);
    }

    public static p3_2 c() {
        return a;
    }
}
