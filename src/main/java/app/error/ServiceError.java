/*
 * Carries a service failure as a ResultGuard: the code goes to the base constructor, the second
 * message and the details go to fields.
 */
package app.error;

import app.message.ResultGuard;
import app.util2.EmptyChecks;

public class ServiceError extends ResultGuard<String> {

    public String details;

    public ServiceError(String message, String code, String message2, String details) {
        super(code);
        // An empty message leaves errorMessage and throwable as the base constructor set them.
        if (!EmptyChecks.isEmptyString(message)) {
            errorMessage = message;
            throwable = new Exception(message);
        }
        value2 = message2;
        this.details = details;
    }
}
