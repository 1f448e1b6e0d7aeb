package app.profile.card;

import android.content.Context;

/**
 * Helper the profile screen and its stream adapter keep for the profile cards; it holds the
 * screen's context until release().
 */
public class ProfileCardHelper {

    private Context context;

    public ProfileCardHelper(Context context) {
        this.context = context;
    }

    public void release() {
        context = null;
    }
}
