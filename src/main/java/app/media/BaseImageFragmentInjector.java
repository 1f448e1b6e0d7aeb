/*
 * Static setters that each store one dependency into a protected field of a BaseImageFragment,
 * with no checks on the value passed.
 */
package app.media;

import com.google.gson.Gson;

import app.callback.UserSettings2;
import app.nav.PreferenceStore;
import androidx.viewbinding.ViewBinding;
import javax.inject.Provider;
import com.birbit.android.jobqueue.JobManager;

/**
 * Field setters for BaseImageFragment. setPrefs must be called before onCreate, which reads
 * prefs immediately.
 */
public final class BaseImageFragmentInjector<B extends ViewBinding> {



    /**
     * Stored for subclasses; nothing in BaseImageFragment itself reads gsonProvider.
     */
    public static<B extends ViewBinding>  void setGsonProvider(BaseImageFragment<B> injectee, Provider<Gson> provider) {
        injectee.gsonProvider=provider;
    }

   
    /**
     * Needed before any action or load method, since they all queue jobs on it.
     */
    public static<B extends ViewBinding>   void setJobQueue(BaseImageFragment<B> injectee, JobManager provider) {
        injectee.jobQueue=provider;
    }

  
    public static<B extends ViewBinding>   void setPrefs(BaseImageFragment<B> injectee, PreferenceStore provider) {
        injectee.prefs=provider;
    }

  
    /**
     * Read in onActivityResult to hand the current user to ShareHelper.handleShareResult.
     */
    public static<B extends ViewBinding>   void setUserProvider(BaseImageFragment<B> injectee, Provider<UserSettings2> provider) {
        injectee.userProvider=provider;
    }

}
