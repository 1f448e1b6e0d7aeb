/*
 * Forwards each delivered ApiCallback to the event bus taken from a Context that implements
 * EventBusProvider, looked up once at construction.
 */
package app.di;

import android.content.Context;

import api.ApiCallback;
import delivery.CallbackDelivery;

public class EventBusDelegate implements CallbackDelivery {

    private EventHandler bus;

    public EventBusDelegate(Context context) {
        if (context instanceof EventBusProvider) {
            this.bus = ((EventBusProvider) context).getEventBus();
        }
    }

    @Override
    public void deliver(ApiCallback callback) {
        bus.dispatch(callback);
    }
}
