/*
 * Lets a Context supply the EventHandler that EventBusDelegate dispatches callbacks through.
 */
package app.di;

public interface EventBusProvider {

    EventHandler getEventBus();
}
