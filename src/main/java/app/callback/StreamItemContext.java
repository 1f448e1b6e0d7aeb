package app.callback;

/**
 * The context a ResultHandler reads resources from; ResourceCache implements it.
 */
public interface StreamItemContext {
}
