// Stand-in for the Facebook SDK (sign-in and sharing), a sign-in service the app does not rebuild.
// The SDK is never initialised here: no Facebook login or share is offered, and the callers take
// their "not available" paths.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    /** Whether the result belonged to a Facebook request; none is ever started here. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
