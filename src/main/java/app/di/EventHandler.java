package app.di;

/**
 * Hands a message to whatever handles its class; BaseApp's component dispatcher is the one the app uses.
 */
public interface EventHandler {

    void dispatch(Object message);
}
