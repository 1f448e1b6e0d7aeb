/*
 * Event carrying one message string, posted on the EventBus by the beacon notifier.
 */
package notifications2;

public class BeaconEvent {

        public String message;

        public BeaconEvent(String message) {
            this.message = message;
        }
    }
