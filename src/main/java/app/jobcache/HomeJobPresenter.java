package app.jobcache;

import android.content.res.Resources;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.ads.AdManager;
import app.callback.UserSettings2;
import app.nav.PreferenceStore;
import de.lorletec.api.model.AdResult;
import de.lorletec.core.jobs.advert.AdJob;
import de.lorletec.core.jobs.advert.AdJobRequest;

/**
 * The home screen's presenter: on top of the lists it loads the ads, handing the ones the
 * AdManager holds first (cached true), then those the AdJob brings.
 */
public class HomeJobPresenter extends JobPresenter {

    private final AdManager adManager;
    private final UserSettings2 settings;
    private final ConcurrentLinkedQueue<Callback<AdResult>> adCallbacks = new ConcurrentLinkedQueue<>();

    public HomeJobPresenter(JobManager jobManager, PreferenceStore prefs, EventBus bus, Resources resources,
            AdManager adManager, UserSettings2 settings) {
        super(jobManager, prefs, bus, resources);
        this.adManager = adManager;
        this.settings = settings;
    }

    public void getAds(Callback<AdResult> callback) {
        register();
        adCallbacks.add(callback);
        AdResult cached = adManager.getAdResult();
        if (cached != null) {
            callback.onLoaded(cached, 0, true);
        }
        jobManager.addJobInBackground(new AdJob(eventId));
    }

    /** Drops every waiting callback and stops listening for results. */
    public void clear() {
        clearCallbacks();
        adCallbacks.clear();
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAds(AdJobRequest event) {
        if (!eventId.equals(event.eventId)) {
            return;
        }
        for (Callback<AdResult> callback : adCallbacks) {
            callback.onLoaded(event.value2, event.errorCode, false);
        }
        adCallbacks.clear();
    }
}
