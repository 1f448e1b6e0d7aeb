/*
 * A fragment base that keeps itself on the EventBus while autoRegister is true and runs
 * onFirstStart once per instance. It registers in onViewCreated, before super, and again in
 * onStart, and the isRegistered checks prevent a double registration. It unregisters in onStop,
 * before super. Every subclass receives BeaconEvent on the main thread and opens a
 * WorkoutInvitationFragment in the host activity. eventBus is set by EventBusViewFragmentInjector
 * before the view is created.
 */
package de.lorletec.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import notifications2.BeaconEvent;

import androidx.viewbinding.ViewBinding;

import de.lorletec.ui.workouts.WorkoutInvitationFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.LoggedBindingFragment;

import org.greenrobot.eventbus.ThreadMode;

public class EventBusViewFragment<B extends ViewBinding> extends LoggedBindingFragment<B> {

    protected EventBus eventBus;
    protected boolean initialized;
    
    protected boolean autoRegister = true;
    
    @Override
    public void onStart() {
        super.onStart();
        if(autoRegister && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // initialized survives stop and start, so onFirstStart runs only on the first onStart of
        // this instance.
        if(initialized) {
            return;
        }
        initialized = true;
        onFirstStart();
    }
    
    @Override
    public void onStop() {
        if(autoRegister) {
            // Unregistering before super.onStop stops events from arriving while the fragment is
            // stopping.
            eventBus.unregister(this);
        }
        super.onStop(); 
    }
    
    /**
     * Override this and return the key you want to register with.
     */
    protected String getRegistrationKey() {
        return null;
    }    
    /**
     * Perform any initializing on the first time starting
     */
    protected void onFirstStart() {
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registering here already lets events posted while the view is being set up, before
        // onStart, reach the fragment.
        if(autoRegister && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkoutBeaconPopup(BeaconEvent workoutBeaconEvent){
        Activity activity = getActivity();
        // The invitation is shown only when the host is a BaseActivity that is not finishing;
        // otherwise the event is dropped.
        if(activity instanceof BaseActivity && !activity.isFinishing()) {
            ((BaseActivity) activity).showDialogFragment(WorkoutInvitationFragment.class, workoutBeaconEvent.message, null, false, true, 0, 0);
        }
    }

}
