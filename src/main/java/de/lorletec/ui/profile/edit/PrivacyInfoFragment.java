/*
 * Shows the privacy_text string resource as HTML in a WebView with JavaScript turned off. The
 * binding is inflated without attaching to the container. onViewCreated loads the text once the
 * view exists. The options menu is enabled but cleared on every prepare, so no items show.
 */
package de.lorletec.ui.profile.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import app.ui.BindingFragment;

import de.aiFitness.R;
import de.lorletec.databinding.FragmentEditProfilePrivacyInfoBinding;

public class PrivacyInfoFragment extends BindingFragment<FragmentEditProfilePrivacyInfoBinding> {

    private String getPrivacyText() {
        return getString(R.string.privacy_text);
    }

    @Override
    public String getScreenName() {
        return "Information about personal data";
    }


    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WebSettings webSettings = binding.textWebView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        // No base or history URL is given. The text is declared as UTF-8 HTML, so markup inside
        // the string resource is rendered.
        binding.textWebView.loadDataWithBaseURL(null, getPrivacyText(), "text/html; charset=utf-8", "utf-8", null);
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentEditProfilePrivacyInfoBinding.inflate(inflater, container, false);
    }
}
