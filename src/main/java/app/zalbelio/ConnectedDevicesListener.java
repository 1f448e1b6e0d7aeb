package app.zalbelio;

import com.elnoro.mds.MdsException;
import com.elnoro.mds.MdsNotificationListener;

import io.reactivex.ObservableEmitter;

import de.lorletec.elnoro.model.MdsConnectedDevice;
import de.lorletec.elnoro.model.MdsDeviceInfoNewSw;
import de.lorletec.elnoro.model.MdsDeviceInfoOldSw;
import de.lorletec.elnoro.model.MdsResponse;

import debug.DebugLog;

import java.lang.reflect.Type;

/**
 * Forwards connected device notifications to the emitter.
 */
class ConnectedDevicesListener implements MdsNotificationListener {

    final ElnoroManager manager;
    final ObservableEmitter emitter;

    ConnectedDevicesListener(ElnoroManager manager, ObservableEmitter emitter) {
        this.manager = manager;
        this.emitter = emitter;
    }

    @Override
    public void onError(MdsException e) {
        DebugLog.log("URI_CONNECTEDDEVICES.onError: " + e);
        emitter.onError(e);
    }

    @Override
    public void onNotification(String data) {

        DebugLog.log("URI_CONNECTEDDEVICES.onNotification: " + data);

        MdsConnectedDevice conInfo;
        try {
            // Tries the new-software layout first. Any exception here, including a null response
            // or body, falls back to the old layout.
            Type typeInfo = new NewSwDeviceInfoType(this).getType();
            MdsResponse<MdsConnectedDevice<MdsDeviceInfoNewSw>> rsp = manager.gson.fromJson(data, typeInfo);
            // A new-format body without deviceInfo (such as a disconnect) is passed on as it is, and
            // the stream stays open for later notifications.
            if (rsp.getBody().deviceInfo == null) {
                emitter.onNext(rsp.getBody());
                return;
            }
            conInfo = rsp.getBody();
        } catch (Exception e) {
            // fall back to the old software format
            Type typeInfo = new OldSwDeviceInfoType(this).getType();
            // Exceptions from this second parse are not caught and leave onNotification.
            MdsResponse<MdsConnectedDevice<MdsDeviceInfoOldSw>> rsp = manager.gson.fromJson(data, typeInfo);
            conInfo = rsp.getBody();
        }

        emitter.onNext(conInfo);
    }
}
