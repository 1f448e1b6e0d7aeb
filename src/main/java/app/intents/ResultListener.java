/*
 * Callback that receives a result Intent together with its integer result code.
 */
package app.intents;

import android.content.Intent;

public interface ResultListener {
    void onResult(Intent intent, int resultCode);
}
