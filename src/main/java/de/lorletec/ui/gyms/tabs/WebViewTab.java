/*
 * A tab page that loads one fixed URL into a web view when it is bound, tinting the loading
 * spinner with the user's style color and hiding it when a page finishes.
 */
package de.lorletec.ui.gyms.tabs;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import de.aiFitness.R;
import de.lorletec.view.viewpager2.ItemHolder;

import app.util2.ViewTints;
import app.callback.UserSettings2;
import app.feed.ServiceUrls;

public class WebViewTab extends ItemHolder {

    private final String url;
    private final UserSettings2 user;
    private final Activity activity;

    public WebViewTab(int titleRes, String url, Activity activity, UserSettings2 u) {
        super(titleRes);
        this.url = url;
        this.activity = activity;
        this.user = u;
    }

    @Override
    public void setView(View parent) {
        super.setView(parent);
        // The web view layout must hold both the webview and progress views; the tint and load
        // calls use them without null checks.
        final WebView webview = (WebView) view.findViewById(R.id.webview);
        final ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
        ViewTints.setProgressIndeterminateTint(progress, user.getStyler().getTintColor());
        ServiceUrls.configureWebView(webview, new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url1) {
                // Nothing shown here makes the spinner visible again, so later page loads show no
                // progress.
                progress.setVisibility(View.GONE);
            }
        });
        webview.loadUrl(url);
    }

    @Override
    public int getViewType() {
        // Selects the webview layout in GymTabsAdapter.getLayoutResId.
        return 2;
    }
}
