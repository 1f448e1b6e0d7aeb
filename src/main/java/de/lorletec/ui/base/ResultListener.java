/*
 * A callback reporting success or failure for a given request id.
 */
package de.lorletec.ui.base;

public interface ResultListener {
    void onSuccess(String requestId);
    void onFailure(String requestId);
}
