package de.lorletec.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import app.country.FacebookHelper;

import app.util2.EmptyChecks;

/**
 * Bare activity that opens a share dialog for EXTRA_TITLE and EXTRA_URL, then closes once the
 * dialog reports back.
 */
public class ShareOnFacebookActivity extends Activity {

    private boolean customResult;
    private CallbackManager callbackManager;

    @Override
    public void finish() {
        Intent result = new Intent();
        result.putExtra("EXTRA_CUSTOM_RESULT", customResult);
        setResult(RESULT_OK, result);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the SDK is not initialised yet, startShare runs once initialisation ends.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(this, this::startShare);
            return;
        }
        startShare();
    }

    private void startShare() {
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            Intent intent = getIntent();
            String title = intent.getStringExtra("EXTRA_TITLE");
            String url = intent.getStringExtra("EXTRA_URL");

            ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
            // An empty title or URL is left off the builder rather than passed as an empty value.
            if (!EmptyChecks.isEmptyString(title)) {
                builder.setQuote(title);
            }

            if (!EmptyChecks.isEmptyString(url)) {
                builder.setContentUrl(Uri.parse(url));
            }

            callbackManager = FacebookHelper.getCallbackManager();
            ShareDialog shareDialog = new ShareDialog(this);
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

                // Only success sets customResult. Cancel and error both finish with false.
                @Override
                public void onSuccess(Sharer.Result shareResult) {
                    customResult = true;
                    finish();
                }

                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onError(FacebookException error) {
                    finish();
                }
            });
            shareDialog.show(builder.build());
        } else {
            // When the check fails, the activity closes at once with customResult false.
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // callbackManager stays null when startShare never reached the dialog.
        FacebookHelper.onActivityResult(callbackManager, requestCode, resultCode, data);
    }
}
