/*
 * A dialog fragment that registers itself on the EventBus in onCreate and again in every onStart,
 * unregisters in onStop, and posts jobs to its JobManager. eventBus and jobManager are
 * package-private and are set by EventBusFragmentInjector; eventBus must be set before onCreate.
 * The registered flag records only registrations this class made, so onStop leaves alone any
 * registration done elsewhere.
 */
package de.lorletec.ui.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

public class BindingDialogFragment<B extends ViewBinding> extends BaseBindingDialogFragment<B> {

  protected boolean registered;
protected String requestId;
	
	EventBus eventBus;
	JobManager jobManager;

	protected String getRequestId() {
		if(requestId == null) {
			// The id is created lazily once, then reused for the fragment's lifetime.
			requestId = UUID.randomUUID().toString();
		}
		return requestId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// subclasses tag their jobs with the requestId field itself
		getRequestId();
		registerEventBus();
	}

	@Override
	public void onStart() {
		super.onStart();
		registerEventBus();
	}

	@Override
	public void onStop() {
		super.onStop();
		if(registered) {
			if(eventBus.isRegistered(this)) {
				eventBus.unregister(this);
				registered = false;
			}
		}
	}

	protected void submitJob(Job job) {
		jobManager.addJobInBackground(job);
	}

	protected void registerEventBus() {
		// After a registration, further calls return early until onStop clears the flag.
		if(registered) {
			return;
		} else if(!eventBus.isRegistered(this)) {
			eventBus.register(this);
			registered = true;
		}
	}

}
