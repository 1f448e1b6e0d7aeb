package app.request2;

import app.message.ResultGuard;

import android.content.Context;

public class GuardedRequest extends ResultGuard<Void> {

    public GuardedRequest(String requestId) {
        super(requestId);
    }

    @Override
    public boolean isContextValid(Context c) {
        // A request without value1 never counts as valid, whatever responseCode is or the base
        // class decides.
        if (value1 == null) {
            return false;
        }
        switch (responseCode) {
            case 5045:
                return super.isContextValid(c);
            default:
                return super.isContextValid(c);
        }

    }
}
