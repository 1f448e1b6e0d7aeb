/*
 * Data listener that also receives error messages with their exception.
 */
package app.pubsub;

public interface ErrorListener extends DataListener {

    void onError(String message, Exception e);

}
