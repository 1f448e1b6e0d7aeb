package app.stream;

import images.GlideUtils;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;

import app.feed.ServiceUrls;

/**
 * Setter names do not match the adapter fields they assign. For example, setLoader writes jobManager
 * and setCallbacks writes playerSettings.
 */
public final class AdapterInjector {
    public static void setMenuBinder(StreamAdapter clsObj, EventBus bus) {
        clsObj.eventBus = bus;
    }

    public static void setBinder(StreamAdapter clsObj, GlideUtils iconLoader) {
        clsObj.imageLoader = iconLoader;
    }

    public static void setLoader(StreamAdapter clsObj, JobManager trainingsCalculator) {
        clsObj.jobManager = trainingsCalculator;
    }

    public static void setCallbacks(StreamAdapter clsObj, ServiceUrls streamAdapterCallbacks) {
        clsObj.playerSettings = streamAdapterCallbacks;
    }

}
