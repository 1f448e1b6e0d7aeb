/*
 * Keeps a movement beacon connected on a dedicated background thread and forwards its events to a
 * WorkoutListener. The constructor activates the service, starts the HandlerThread and subscribes
 * to connected-device changes. startBeacon and requeueBeacon queue action 0 (connect) or 1
 * (disconnect) on the handler. After each action the handler parks its looper on lock until a
 * connection change, a new message or destroy wakes it. When the stored beacon mac reports
 * connected, its serial is copied into the device and action 2 (subscribe movement) is queued.
 * destroy ends the subscription, stops and joins the thread, disconnects and deactivates the
 * service.
 */
package app.elnoro;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import de.lorletec.elnoro.model.MdsConnectedDevice;
import de.lorletec.elnoro.model.MdsDeviceInfo;
import de.lorletec.elnoro.model.ElnoroDevice;

import io.reactivex.disposables.CompositeDisposable;

import app.zalbelio.ElnoroManager;

import app.util2.EmptyChecks;

import app.callback.WorkoutListener;

import app.callback.Toggleable;

import logging.Logger2;

import elnoro.ElnoroCallbacks;

public class ElnoroBeaconManager {
  /**
   * Monitor the handler thread waits on after each message; queueBeacon, connection changes and
   * destroy call notifyAll on it.
   */
  private final Object lock = new Object();
  /**
   * Written under lock by destroy so that a handler still running skips its wait and the join can
   * return.
   */
  private boolean destroyed;
  private ElnoroDevice device;
  private CompositeDisposable disposable;
  private Toggleable service;
  private WorkoutListener listener;
  /**
   * Target beacon mac, compared against every connection event; cleared by
   * disconnectMovementBeacon, so later events for that mac queue nothing.
   */
  private String beaconMac;

  private HandlerThread handlerThread;
  private Handler handler;

  public ElnoroBeaconManager(Toggleable service, WorkoutListener tracker) {
    this.service = service;
    this.service.activate();
    this.listener = tracker;
    // The thread must exist before subscribing, because a connection event reaches queueBeacon,
    // which sends through handler.
    startHandlerThread();
    subscribeConnectionChanges();
  }

  /**
   * Runs on the handler thread for action 0. An empty mac leaves device unchanged; otherwise a new
   * ElnoroDevice is built and its connection states pass straight to onWorkoutProgress.
   */
  private void connectBeacon() {
    Logger2.info("connectMovementBeacon: " + beaconMac);

    if (EmptyChecks.isEmptyString(beaconMac)) {
      return;
    }

    device = new ElnoroDevice(beaconMac);
    device.connect(new ElnoroCallbacks() {
      @Override
      public void onConnectionState(int connectionState) {
        listener.onWorkoutProgress(connectionState);
      }
    });
  }

  private void startHandlerThread() {
    handlerThread = new HandlerThread("Elnoro-connections", Process.THREAD_PRIORITY_BACKGROUND);
    handlerThread.start();

    // Bound to the background looper, so the three actions run one at a time in queue order.
    handler = new Handler(handlerThread.getLooper()) {
      @Override
      public void handleMessage(Message msg) {
        BeaconMessage message = (BeaconMessage) msg.obj;
        // Codes match the callers of queueBeacon: 0 from startBeacon, 1 from requeueBeacon, 2 from
        // onDeviceConnectionChanged.
        switch (msg.what) {
          case 0:
            // connect
            if (!message.valid) {
              // the message's own mac: a disconnect queued before it cleared the one startBeacon stored
              beaconMac = message.mac;
              connectBeacon();
            }
            break;
          case 1:
            // disconnect
            if (!message.valid) {
              disconnectMovementBeacon();
            }
            break;
          case 2:
            if (!message.valid) {
              subscribeMovement();
            }
            break;
        }

        // Block the looper until a connection change or a newly queued message releases it
        synchronized (lock) {
          try {
            Logger2.info("Looper.Wait");
            // The queue is checked inside the lock: queueBeacon sends before notifying, so a
            // message that arrives just before this point is already visible and the looper does
            // not sleep past it. An interrupt ends the wait silently.
            if (!destroyed && !hasMessages(0) && !hasMessages(1) && !hasMessages(2)) lock.wait();
            Logger2.info("Looper.Resume");
          } catch (InterruptedException ignored) {
          }
        }
      }
    };
  }

  /**
   * Called for each emission of connectedDevices(); a device without compat info is ignored.
   */
  private void onDeviceConnectionChanged(MdsConnectedDevice mdsConnectedDevice) {
    MdsDeviceInfo deviceInfo = mdsConnectedDevice.getCompatDeviceInfo();
    if (deviceInfo == null) {
      return;
    }

    String mac = deviceInfo.mac;
    String serial = deviceInfo.serial;
    boolean connected = mdsConnectedDevice.getConnection() != null;

    if (connected) {
      Logger2.info("Device connected: " + mac);
    } else {
      Logger2.info("Device disconnected: " + mac);
    }

    // Any device's change releases a parked looper, even when nothing is queued afterwards.
    synchronized (lock) {
      lock.notifyAll();
    }

    // Example: after startBeacon("AA") and a connect that has set device, an event for "AA" with a
    // connection queues action 2. While device is still null, nothing is queued.
    if (connected && mac.equals(beaconMac)) {
      ElnoroDevice current = device;
      if (current != null) {
        current.mSerial = serial;
        queueBeacon(2, beaconMac, false);
      }
    }
  }

  /**
   * An empty mac queues nothing. The looper may still be parked in the wait from an earlier
   * message, so it is released after sending.
   */
  private void queueBeacon(int action, String mac, boolean valid) {
    if (EmptyChecks.isEmptyString(mac)) {
      return;
    }

    Logger2.info("queueBeacon: " + action + " " + mac + " " + valid);
    Message msg = handler.obtainMessage(action, new BeaconMessage(mac, valid));

    // Sending comes before notifying so that the handler's hasMessages check sees this message.
    handler.sendMessage(msg);

    synchronized (lock) {
      lock.notifyAll();
    }
  }

  /**
   * Runs on the handler thread for action 2 and does nothing without a device. Found devices
   * report their movesCounter to onWorkoutFinished.
   */
  private void subscribeMovement() {
    Logger2.info("subscibeMovementForce: " + device);

    if (device == null) {
      return;
    }

    device.subscribeMovement(new ElnoroCallbacks() {
      @Override
      public void onConnectionState(int connectionState) {
        listener.onWorkoutProgress(connectionState);
      }

      @Override
      public void onDeviceFound(ElnoroDevice device) {
        listener.onWorkoutFinished(device.movesCounter);
        Logger2.info("onRepeatFound: " + device.movesCounter);
      }
    });
  }

  private void subscribeConnectionChanges() {
    disposable = new CompositeDisposable();
    disposable.add(ElnoroManager.Instance.connectedDevices()
        .subscribe(s -> onDeviceConnectionChanged(s), throwable -> {
          Logger2.info("subsctibeToConnectionChanges throwable: " + throwable);
        }));
  }

  public void startBeacon(String mac) {
    // Stored at once so that connection events can match it before the queued connect runs. An
    // empty mac is stored but queues nothing.
    this.beaconMac = mac;
    queueBeacon(0, mac, false);
  }

  public void requeueBeacon() {
    // Queues a disconnect for the stored mac; nothing is queued when no mac is stored.
    queueBeacon(1, this.beaconMac, false);
  }

  /**
   * Reached both from the handler (action 1) and from destroy on the caller's thread; without a
   * device it returns and beaconMac is kept.
   */
  public void disconnectMovementBeacon() {
    Logger2.info("disconnectMovementBeaconForce: " + device);

    if (device == null) {
      return;
    }
    device.disconnect();
    device = null;
    beaconMac = null;
  }

  /**
   * Order: stop connection events, drop pending messages, quit the looper, wake a waiting
   * handleMessage (or keep a running one from waiting) so join can return, then disconnect and deactivate.
   */
  public void destroy() {
    Logger2.info("onDestroy: ");
    if (disposable != null) {
      disposable.dispose();
      disposable = null;
    }

    if (handlerThread != null) {
      handler.removeCallbacksAndMessages(null);
      try {
        handlerThread.quit();
        synchronized (lock) {
          destroyed = true;
          lock.notifyAll();
        }
        // If interrupted, handlerThread and handler stay set, but the disconnect and deactivate
        // below still run.
        handlerThread.join();
        handlerThread = null;
        handler = null;
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    disconnectMovementBeacon();

    service.deactivate();
  }
}
