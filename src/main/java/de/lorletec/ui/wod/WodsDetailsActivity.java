/*
 * Shows a news item as a WOD details screen by reusing the magazine details screen and swapping in
 * a WOD layout, tutorial, upload type and upload dialog. startWithNews opens the screen with only
 * the news id. inflateBinding stores a WodsDetailsActivityBinding in the inherited binding field,
 * and getContentBinding casts it back so the tutorial can point at the WOD views. Once the layout
 * is ready, loading starts. Upload events arrive on the main thread and show the photo-uploaded
 * dialog.
 */
package de.lorletec.ui.wod;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import org.greenrobot.eventbus.Subscribe;
import app.media3.FeedActionType;
import app.request4.VoidActionRequest;

import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.databinding.ActivityWodDetailsBinding;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.view.TutorialManager;

import org.greenrobot.eventbus.ThreadMode;

public class WodsDetailsActivity extends MagazineDetailsActivity {

    // region Publics

    /**
     * Start this activity for a specific news.
     */
    public static void startWithNews(Activity activity, News news) {
        Intent extras = new Intent(activity, WodsDetailsActivity.class);
        // The news is passed by its id under the "EXTRA_NEWS_ID" key and loaded by the screen.
        extras.putExtra("EXTRA_NEWS_ID", news._id);

        activity.startActivity(extras);
    }

    // endregion

    // region Overrides

    private ActivityWodDetailsBinding getContentBinding() {
        // This cast only works because inflateBinding put a WodsDetailsActivityBinding into
        // binding. Before inflation, or with any other binding type, it fails.
        return ((WodsDetailsActivityBinding) binding).content;
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();

        // The parent's layout setup runs first, then loading is started through loadMoreItems with
        // 1.
        loadMoreItems(1);
    }

    @Override
    public String getScreenName() {
        return "WOD Details";
    }

    @Override
    protected de.lorletec.ui.gyms.BaseDetailsActivityBinding inflateBinding(LayoutInflater inflater) {
        // The binding is both stored in the inherited field and returned, so getContentBinding can
        // reach the WOD content later.
        binding = new WodsDetailsActivityBinding(inflater);
        return binding;
    }

    @Override
    public FeedActionType getUploadType() {
        return FeedActionType.WOD;
    }

    private TutorialManager getTutorialManager() {
        // A new manager is built on every call, backed by the shared preferences under the
        // TUTORIAL_WOD_PHOTO key.
        return new TutorialManager(prefs.getSharedPreferences(), "TUTORIAL_WOD_PHOTO", R.string.tutorial_wod_photo);
    }

    @Override
    protected void showTutorial() {
        // The check and the show call each build their own manager, and both use the same
        // preference key.
        if (getTutorialManager().shouldShow()) {
            getTutorialManager().show(getContentBinding().collapsingToolbar, getContentBinding().camera);
        }
    }

    /**
     * Upload to a WOD was done.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onAddWodPhotoEvent(VoidActionRequest response) {
        // Responses that the bus manager already reports as completed are ignored, so the dialog
        // appears only for the others.
        if (busManager.isEventCompleted(response)) {
            return;
        }
        showPhotoUploadedDialog();
    }

    // endregion
}
