package de.lorletec.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.FacebookException;

import app.country.FacebookHelper;

import o8.f_2;

import p8.a_2;

import app.util2.EmptyChecks;

/**
 * Bare activity that opens a share dialog for EXTRA_TITLE and EXTRA_URL, then closes once the
 * dialog reports back.
 */
public class ShareOnFacebookActivity extends Activity {

    private boolean customResult;
    private m7.m_2 callbackManager;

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
        // When F() is false, startShare is handed to N as a callback instead of running now.
        if (!m7.a0_2.F()) {
            m7.a0_2.N(this, this::startShare);
            return;
        }
        startShare();
    }

    private void startShare() {
        if (a_2.n(f_2.class)) {
            Intent intent = getIntent();
            String title = intent.getStringExtra("EXTRA_TITLE");
            String url = intent.getStringExtra("EXTRA_URL");

            f_2.a_2 builder = new f_2.a_2();
            // An empty title or URL is left off the builder rather than passed as an empty value.
            if (!EmptyChecks.isEmptyString(title)) {
                builder.p(title);
            }

            if (!EmptyChecks.isEmptyString(url)) {
                builder.h(Uri.parse(url));
            }

            callbackManager = FacebookHelper.getCallbackManager();
            b8.k_2 shareDialog = new a_2(this);
            shareDialog.h(callbackManager, new m7.n_2<m8.a_2>() {

                // Only success sets customResult. Cancel and error both finish with false.
                @Override
                public void onSuccess(m8.a_2 shareResult) {
                    customResult = true;
                    finish();
                }

                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void a(FacebookException error) {
                    finish();
                }
            });
            shareDialog.j(builder.n());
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
