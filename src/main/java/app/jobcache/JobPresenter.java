package app.jobcache;

import android.content.res.Resources;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.category.CategoryDbListRequest;
import app.category.CategoryListRequest;
import app.config.ContentItem;
import app.db.store.DbRepository;
import app.message.ResultGuard;
import app.nav.PreferenceStore;
import app.util2.EmptyChecks;
import content.ContentCategory;
import content.PostSection;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.core.jobs.category.CategoriesJob;
import de.lorletec.core.jobs.category.PoiCategoriesJob;
import de.lorletec.core.jobs.project.ProjectServicesJob;
import settings.ProjectSettingsListLoader;

/**
 * Loads lists for screens through jobs and hands each result to the callbacks waiting for it, on
 * the main thread: first what the database holds (isLocal true), then what the job brings.
 * Callbacks stay until clearCallbacks, so a later result of the same load reaches them too.
 */
public class JobPresenter {

    protected final JobManager jobManager;
    protected final PreferenceStore prefs;
    protected final EventBus bus;
    protected final Resources resources;
    /** Tells this presenter's job results from those of screens that run the same jobs. */
    protected final String eventId = "JobPresenter_" + UUID.randomUUID();

    private final ConcurrentLinkedQueue<JobCallback> serviceCallbacks = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<JobCallback> poiCategoryCallbacks = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<JobCallback> categoryCallbacks = new ConcurrentLinkedQueue<>();

    public JobPresenter(JobManager jobManager, PreferenceStore prefs, EventBus bus, Resources resources) {
        this.jobManager = jobManager;
        this.prefs = prefs;
        this.bus = bus;
        this.resources = resources;
    }

    public abstract static class JobCallback<T> {
        public abstract void onResult(T result, int count, boolean isLocal);
    }

    public interface Callback<T> {
        void onLoaded(T result, int code, boolean cached);
    }

    /**
     * The stored services first, then the project's default services, which replace the stored
     * ones.
     */
    public void loadDefaultServices(JobCallback<ArrayList<ServiceItem>> callback) {
        register();
        serviceCallbacks.add(callback);
        ArrayList<ServiceItem> stored = DbRepository.getServiceItems();
        if (!EmptyChecks.isEmptyCollection(stored)) {
            callback.onResult(stored, stored.size(), true);
        }
        jobManager.addJobInBackground(new ProjectServicesJob(eventId));
    }

    public void loadPoiCategories(Resources resources, JobCallback<List<CategoryDB>> callback) {
        register();
        poiCategoryCallbacks.add(callback);
        jobManager.addJobInBackground(new PoiCategoriesJob(eventId));
    }

    public void loadCategories(ContentCategory type, PostSection section, boolean withChildren, String parentId,
            JobCallback<List<CategoryDB>> callback) {
        register();
        categoryCallbacks.add(callback);
        jobManager.addJobInBackground(CategoriesJob.newParams(eventId).setType(type).setArticle(section)
                .setWithChildren(withChildren).setParentId(parentId).createJob());
    }

    public void clearCallbacks() {
        serviceCallbacks.clear();
        poiCategoryCallbacks.clear();
        categoryCallbacks.clear();
    }

    protected void register() {
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    @SuppressWarnings("unchecked")
    protected static void deliver(ConcurrentLinkedQueue<? extends JobCallback> callbacks, ResultGuard<?> event, Object value) {
        for (JobCallback callback : callbacks) {
            callback.onResult(value, event.errorCode, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServices(ProjectSettingsListLoader event) {
        if (!eventId.equals(event.eventId) || event.hasError()) {
            return;
        }
        ArrayList<ServiceItem> services = new ArrayList<>();
        if (event.value2 != null) {
            for (ContentItem item : event.value2) {
                services.add(new ServiceItem(item));
            }
        }
        DbRepository.replaceServiceItems(services);
        deliver(serviceCallbacks, event, services);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPoiCategories(CategoryDbListRequest event) {
        if (eventId.equals(event.eventId) && !event.hasError()) {
            deliver(poiCategoryCallbacks, event, event.value2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategories(CategoryListRequest event) {
        if (eventId.equals(event.eventId) && !event.hasError()) {
            deliver(categoryCallbacks, event, event.value2);
        }
    }
}
