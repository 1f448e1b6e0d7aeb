/*
 * Client-side kind of ServiceError that passes all four constructor arguments straight through.
 */
package app.error;

public class ClientError extends ServiceError {

    public ClientError(String message, String code, String message2, String details) {
        super(message, code, message2, details);
    }
}
