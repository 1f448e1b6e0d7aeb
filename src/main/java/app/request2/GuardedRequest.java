package app.request2;

import app.message.ResultGuard;

import android.content.Context;

public class GuardedRequest extends ResultGuard<Void> {

    public GuardedRequest(String requestId) {
        super(requestId);
    }

    @Override
    public boolean showErrorToast(Context c) {
        // A request without a throwable never shows a toast, whatever errorResId is or the base
        // class decides.
        if (throwable == null) {
            return false;
        }
        switch (errorResId) {
            case 5045:
                return super.showErrorToast(c);
            default:
                return super.showErrorToast(c);
        }

    }
}
