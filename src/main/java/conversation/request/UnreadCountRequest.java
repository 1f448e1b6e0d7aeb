/*
 * Integer-typed ResultGuard built from a studio id, with no further fields.
 */
package conversation.request;

import app.message.ResultGuard;

public class UnreadCountRequest extends ResultGuard<Integer> {
    public UnreadCountRequest(String fitnessStudioId) {
        super(fitnessStudioId);
    }
}
