package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fills an object's dependencies: the object goes to the application's EventHandler (BaseApp's component
 * dispatcher), whose inject method for the object's class sets its fields. The second argument only leads to the
 * application: a Context, a Fragment or a View.
 */
public final class Injector {

    private Injector() {
    }

    /** For an object that leads to the application itself: an Activity, a Service or a Fragment. */
    public static void inject(Object target) {
        inject(target, target);
    }

    public static void inject(Object target, Object owner) {
        ((EventBusProvider) contextOf(owner).getApplicationContext()).getEventBus().dispatch(target);
    }

    public static void injectActivity(Activity activity) {
        inject(activity, activity);
    }

    public static void injectService(Service service) {
        inject(service, service);
    }

    public static void injectWorker(Object worker, Context context) {
        inject(worker, context);
    }

    public static void injectReceiver(Object receiver, Context context) {
        inject(receiver, context);
    }

    public static void injectDependencies(Object target, Context context) {
        inject(target, context);
    }

    public static void injectBankEdit(Object target, Object owner) {
        inject(target, owner);
    }

    public static void injectBlockedUsers(Object target, Context context) {
        inject(target, context);
    }

    public static void injectConversationAdapter(Object adapter, Object owner) {
        inject(adapter, owner);
    }

    public static void injectGroupCreateAdapter(Object adapter, Context context) {
        inject(adapter, context);
    }

    private static Context contextOf(Object owner) {
        if (owner instanceof Fragment) {
            return ((Fragment) owner).requireContext();
        }
        if (owner instanceof View) {
            return ((View) owner).getContext();
        }
        return (Context) owner;
    }
}
