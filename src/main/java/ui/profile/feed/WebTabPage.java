/*
 * Shows a members web view for the profile inside a shared container, instead of in the pager's
 * own page view. Attaching the page queues a VacationAppointmentsJob. The job's result either
 * reports the mode through modeListener or sets up the web view and loads the URL from
 * urlProvider. showPage and hidePage toggle the container and its parent, and showPage puts the
 * web layout back when another view occupies the container.
 */
package ui.profile.feed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import de.aiFitness.R;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.feed.ServiceUrls;
import app.player3.RecyclerExoPlayer;

import de.lorletec.core.jobs.vacations.VacationAppointmentsJob;

public class WebTabPage extends BaseFeedFragment {

    /**
     * Set through WebTabBinder; loadUrl needs it before any load.
     */
    ServiceUrls urlProvider;

    public ViewGroup container;

    private WebView webView;

    private ProgressBar progressBar3;

    private View webLayout;

    @Override
    public void onRefresh() {

    }

    @Override
    public boolean reloadOnBack() {
        loadUrl(0);
        return true;
    }

    @Override
    public void showPage() {
        container.setVisibility(View.VISIBLE);
        ((View) container.getParent()).setVisibility(View.VISIBLE);
        // An empty container gets the layout and a fresh load. One holding another view is cleared
        // first, and one already holding this layout is left as is, without reloading.
        if (container.getChildCount() == 0) {
            container.addView(webLayout);
            loadUrl(0);
            return;
        }
        View c = container.getChildAt(0);
        if (c != webLayout) {
            container.removeAllViews();
            container.addView(webLayout);
            loadUrl(0);
        }

    }

    @Override
    public void hidePage() {
        container.setVisibility(View.GONE);
        ((View) container.getParent()).setVisibility(View.GONE);
    }

    @Override
    public void attachPage(Context context, ViewGroup root, RecyclerExoPlayer host) {
        super.attachPage(context, root, host);
        // The job is tagged with requestId, which the event handler checks when the result
        // arrives.
        jobDispatcher.addJobInBackground(VacationAppointmentsJob.newParams(requestId).withProfileId(profileUserId).build());
    }

    @Override
    public void onDestroy() {

    }

    @Override
    protected void createView(Context context, ViewGroup root) {
        // The pager gets an empty placeholder view, and the visible content is webLayout, inflated
        // without attaching so that showPage can add it to the container. The context must be an
        // Activity for the cast to succeed.
        rootView = new View(context);

        webLayout = ((Activity) context).getLayoutInflater().inflate(R.layout.activity_gym_tab_webview, root, false);
        webView = (WebView) webLayout.findViewById(R.id.webview);
        progressBar3 = (ProgressBar) webLayout.findViewById(R.id.progress);
    }

    @Override
    protected void loadUrl(int mode) {

        // The mode argument is not used: every load opens the members URL for profileUserId.
        String url = urlProvider.getMembersUrl(profileUserId);
        webView.loadUrl(url);

    }

    @Override
    protected Object createEventSubscriber() {
        return new Object() {
            /**
             * Handler fuer VacationAppointmentsJob
             * @param result das Ergebnis vom Job
             */
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onAppointmentsJobEvent(VacationAppointmentsJob.VacationAppointmentsTask result) {

                // A result for which checkContext returns true for this context and requestId is
                // ignored.
                if (result.checkContext(context, requestId)) return;
                // Any value2 other than Boolean.TRUE, including null, reports the mode to
                // modeListener instead of loading the page.
                if (!Boolean.TRUE.equals(result.value2)) {
                    modeListener.onModeChanged(mode);
                    return;
                }
                reload(WebTabPage.this);

            }
        };
    }

    private void loadWebPage() {

        // Installs a client that shows the progress bar while a page loads and hides it when
        // loading finishes, before the first load starts.
        ServiceUrls.configureWebView(webView, new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The progress bar is shown while a page loads.
                getProgressBar(WebTabPage.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                getProgressBar(WebTabPage.this).setVisibility(View.GONE);
            }
        });
        loadUrl(0);

    }

    /**
     * These static accessors let the anonymous subscriber and web client reach the private
     * progress bar and loader.
     */
    static ProgressBar getProgressBar(WebTabPage page) {
        return page.progressBar3;
    }

    static void reload(WebTabPage page) {
        page.loadWebPage();
    }
}
