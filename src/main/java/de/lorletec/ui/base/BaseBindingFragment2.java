/*
 * A fragment base that adds a JobManager and a random requestId for each instance to the
 * EventBus-driven fragment.
 */
package de.lorletec.ui.base;

import androidx.viewbinding.ViewBinding;

import java.util.UUID;

import com.birbit.android.jobqueue.JobManager;

public abstract class BaseBindingFragment2<B extends ViewBinding> extends EventBusViewFragment<B> {

	protected JobManager jobManager;
	protected String requestId = UUID.randomUUID().toString();

}
